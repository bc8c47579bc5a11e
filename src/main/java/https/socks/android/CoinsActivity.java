/*
 * Shows the coins screen as one plain line of text, "Coins", through BaseActivity's setContentText
 * once the activity is created.
 */
package https.socks.android;

import android.os.Bundle;

import https.socks.android.activities.BaseActivity;

/**
 * The coins screen that the drawer opens.
 */
public class CoinsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentText("Coins");
    }
}
