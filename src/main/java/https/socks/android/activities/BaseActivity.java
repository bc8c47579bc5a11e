/*
 * Base for the app's activities, adding one helper that replaces the whole content with a new
 * TextView. Subclasses call it from onCreate after the super call.
 */
package https.socks.android.activities;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens: AppCompat activities.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Makes this a plain screen that shows one text.
     */
    public void setContentText(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
