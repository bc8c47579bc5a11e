/*
 * Holds an activity and a drawer toggle field. The field stays null until some code assigns it,
 * and getToggle returns null until then.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;

/**
 * What the main screen adds to its activity: the drawer toggle, once the screen has made it.
 */
public class ExtensionManager {
    public final Activity activity;
    public ActionBarDrawerToggle toggle;

    public ExtensionManager(Activity activity) {
        this.activity = activity;
    }

    public ActionBarDrawerToggle getToggle() {
        return toggle;
    }
}
