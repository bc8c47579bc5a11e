/*
 * Calls applyDayNight on the activity's AppCompat delegate. The activity must be an
 * AppCompatActivity, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ThemeHelper {
    /**
     * Brings a running screen in line with the night mode that the app has chosen.
     */
    public static void apply(Activity activity) {
        ((AppCompatActivity) activity).getDelegate().applyDayNight();
    }
}
