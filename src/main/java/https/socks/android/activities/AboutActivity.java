package https.socks.android.activities;

import android.os.Bundle;
import android.widget.TextView;

import org.tunnelcore.qt.R;

/**
 * The app's name.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.app_name);
        setContentView(text);
    }
}
