/*
 * Shows the Wi-Fi screen as one plain line of text, "Wi-Fi", through BaseActivity's setContentText
 * once the activity is created.
 */
package https.socks.android;

import android.os.Bundle;

import https.socks.android.activities.BaseActivity;

/**
 * The Wi-Fi screen that the drawer opens.
 */
public class MainActivityWifi extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentText("Wi-Fi");
    }
}
