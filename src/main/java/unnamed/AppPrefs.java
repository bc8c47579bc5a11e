/*
 * Wraps the default shared preferences for reads and writes by key, and repairs them at startup.
 * migrate removes any text setting whose stored value is not a String, then calls resetDefaults,
 * which fills unset keys from the settings XML. The order matters: a removed key is refilled only
 * by that second step. The getters fall back to an empty string or false when a key is unset.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.tunnelcore.qt.R;

import java.util.Map;

/**
 * The app's preferences: the default shared preferences, which the settings screen writes too.
 */
public class AppPrefs {
    /**
     * The text settings of the settings screen (res/xml/settings.xml).
     */
    public static final String[] TEXT_SETTINGS = {"ServerIP", "ServerPort", "ProxyIP", "ProxyPort", "ServerUser"};

    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Gives each setting of the settings screen that has no value its default.
     */
    public static void resetDefaults(Context context) {
        // The true argument makes it read the XML again even when defaults were applied before.
        // Only keys without a value are written, so the user's values stay.
        PreferenceManager.setDefaultValues(context, R.xml.settings, true);
    }

    /**
     * Drops a text setting that an older version stored as another type, which the settings screen
     * could not show; resetDefaults then gives it its default again.
     */
    public static void migrate(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Map<String, ?> values = prefs.getAll();
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : TEXT_SETTINGS) {
            // containsKey keeps unset keys out of the check. For example, ServerPort stored as an
            // Integer is removed, while "8080" stored as a String stays.
            if (values.containsKey(key) && !(values.get(key) instanceof String)) {
                editor.remove(key);
            }
        }
        // apply updates the in-memory values at once, so the following setDefaultValues already
        // sees the removed keys as unset.
        editor.apply();
        resetDefaults(context);
    }

    public String getTheme() {
        // An unset theme reads as the empty string, not null.
        return prefs.getString("theme", "");
    }

    public void setTheme(String theme) {
        prefs.edit().putString("theme", theme).apply();
    }

    public boolean isClearLogsEnabled() {
        return prefs.getBoolean("clear_logs", false);
    }

    public String getValue(String key) {
        // Reads any key as a String, giving "" when unset. A key that holds another type makes
        // getString throw ClassCastException.
        return prefs.getString(key, "");
    }
}
