/*
 * Checks the app's TaskStackBuilder. Intents are added in order and started together, and only the
 * first one gets FLAG_ACTIVITY_NEW_TASK. Calling startActivities with no intents throws
 * IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class TaskStackBuilderTest {
    @Test
    public void startsTheCollectedIntentsTheFirstInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        TaskStackBuilder.create(app)
                .addNextIntent(new Intent("first"))
                .addNextIntent(new Intent("second"))
                .startActivities();

        ShadowApplication shadow = shadowOf(app);
        // The shadow gives back the second intent before the first, as the asserts expect.
        Intent last = shadow.getNextStartedActivity();
        Intent first = shadow.getNextStartedActivity();
        // A third read gives null, so exactly two activities were started.
        assertNull(shadow.getNextStartedActivity());
        assertEquals("second", last.getAction());
        // Flags of 0 show that the builder adds nothing to a later intent.
        assertEquals(0, last.getFlags());
        assertEquals("first", first.getAction());
        // A bit test, so the first intent may carry other flags besides NEW_TASK.
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anEmptyBuilderRefusesToStart() {
        TaskStackBuilder builder = TaskStackBuilder.create(RuntimeEnvironment.getApplication());
        assertThrows(IllegalStateException.class, builder::startActivities);
    }
}
