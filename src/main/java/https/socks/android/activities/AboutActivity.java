/*
 * Shows the app_name string resource as the screen's only content, in BaseActivity's single-text
 * layout.
 */
package https.socks.android.activities;

import android.os.Bundle;

import org.tunnelcore.qt.R;

/**
 * The app's name.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentText(getString(R.string.app_name));
    }
}
