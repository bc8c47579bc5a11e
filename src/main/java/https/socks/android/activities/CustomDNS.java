package https.socks.android.activities;

import android.os.Bundle;
import android.widget.TextView;

/**
 * The custom DNS screen that the main screen's DNS banner opens.
 */
public class CustomDNS extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Custom DNS");
        setContentView(text);
    }
}
