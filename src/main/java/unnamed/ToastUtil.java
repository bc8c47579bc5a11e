/*
 * Builds a toast whose view is a padded TextView with white text on a background colour chosen by
 * type from COLORS.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast in the colour of its type: 1 success, 2 warning, 3 error.
 */
public final class ToastUtil {
    public static final int DURATION = Toast.LENGTH_LONG;
    /**
     * Index 0 is the neutral grey. type must be 0 to 3, or the array lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] COLORS = {0xFF424242, 0xFF2E7D32, 0xFFE65100, 0xFFC62828};

    public static Toast makeText(Context context, String message, int duration, int type) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(32, 16, 32, 16);
        text.setBackgroundColor(COLORS[type]);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(text);
        // Returned unshown, so the caller must call show.
        return toast;
    }
}
