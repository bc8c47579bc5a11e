// Stand-in for a helper of the bundled SDKs, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handed in by the SDK to see each touch on a view.
 */
public interface TouchEventHandler {
    void handleTouch(View view, MotionEvent event);
}
