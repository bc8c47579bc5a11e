package https.socks.android.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens: AppCompat activities, each with its own Toolbar as the action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
