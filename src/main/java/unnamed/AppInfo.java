/*
 * Builds a two-line text from android.os.Build: the device maker and model, then the Android
 * release and API level.
 */
package unnamed;

import android.os.Build;

public final class AppInfo {
    /**
     * What identifies this device: its maker and model, and its Android version.
     */
    public static String getInfoText() {
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
