/*
 * Collects an ordered list of intents, parents first, and launches them together as a new task.
 * addParentStack walks parent-activity metadata and inserts ancestors ahead of the intent being
 * added, so the list runs from root to target. startActivities starts the whole array, with the
 * first intent clearing the task.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    public final ArrayList<Intent> mIntents = new ArrayList();
    public final Context mSourceContext;

    public interface SupportParentable {
        Intent getSupportParentIntent();
    }

    public TaskStackBuilder(Context context) {
        this.mSourceContext = context;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    public TaskStackBuilder addNextIntent(Intent nextIntent) {
        this.mIntents.add(nextIntent);
        return this;
    }

    /**
     * Takes the parent from SupportParentable first, then from the activity's metadata through
     * NavUtils. With no parent nothing is added; otherwise the parent's ancestors go in before the
     * parent itself.
     */
    public TaskStackBuilder addParentStack(Activity sourceActivity) {
        Intent parent = null;
        if (sourceActivity instanceof SupportParentable) {
            parent = ((SupportParentable) sourceActivity).getSupportParentIntent();
        }
        if (parent == null) {
            parent = NavUtils.getParentActivityIntent(sourceActivity);
        }
        if (parent != null) {
            ComponentName target = parent.getComponent();
            // A parent intent with no explicit component is resolved through the package manager.
            if (target == null) {
                target = parent.resolveActivity(this.mSourceContext.getPackageManager());
            }
            addParentStack(target);
            addNextIntent(parent);
        }
        return this;
    }

    /**
     * insertAt stays at the list size on entry, so each newly found ancestor goes in front of the
     * previous one. For C with parent B and grandparent A, the list gains B and then A ahead of
     * it, ending as A, B.
     */
    public TaskStackBuilder addParentStack(ComponentName sourceActivityName) {
        int insertAt = this.mIntents.size();
        ComponentName name = sourceActivityName;
        while (true) {
            try {
                Intent parent = NavUtils.getParentActivityIntent(this.mSourceContext, name);
                if (parent == null) {
                    return this;
                }
                this.mIntents.add(insertAt, parent);
                name = parent.getComponent();
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A component the package manager does not know becomes an
                // IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
        }
    }

    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        return this.mIntents.iterator();
    }

    public void startActivities() {
        startActivities(null);
    }

    public void startActivities(Bundle options) {
        if (this.mIntents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intents = this.mIntents.toArray(new Intent[0]);
        // Only a copy of the first intent gets the new-task, clear-task and task-on-home flags;
        // the stored intent is left unchanged.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // When ContextCompat.startActivities returns false, only the last intent is started, in a
        // new task.
        if (!ContextCompat.startActivities(this.mSourceContext, intents, options)) {
            Intent trace = new Intent(intents[intents.length - 1]);
            trace.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.mSourceContext.startActivity(trace);
        }
    }
}
