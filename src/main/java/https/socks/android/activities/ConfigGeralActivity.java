/*
 * Hosts the settings screen: the activity fills its content area with a preference fragment that
 * inflates its preferences from the settings XML resource.
 */
package https.socks.android.activities;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import org.tunnelcore.qt.R;

/**
 * The settings screen (res/xml/settings.xml), kept in the default preferences.
 */
public class ConfigGeralActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation. After a recreation the fragment manager restores the existing
        // fragment, and replacing it again would build a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // rootKey is passed through, so a nested preference screen can be opened as the root.
            setPreferencesFromResource(R.xml.settings, rootKey);
        }
    }
}
