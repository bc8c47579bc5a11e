/*
 * Shows the custom DNS screen as one plain line of text through BaseActivity's setContentText.
 */
package https.socks.android.activities;

import android.os.Bundle;

/**
 * The custom DNS screen that the main screen's DNS banner opens.
 */
public class CustomDNS extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentText("Custom DNS");
    }
}
