package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NavUtils;

/**
 * The parent named in an activity's manifest entry, as an intent that starts it.
 */
public final class ParentIntentResolver {
    public static Intent getParentIntent(Activity activity) {
        return NavUtils.getParentActivityIntent(activity);
    }

    public static Intent getParentIntentOf(Context context, ComponentName name) throws PackageManager.NameNotFoundException {
        return NavUtils.getParentActivityIntent(context, name);
    }
}
