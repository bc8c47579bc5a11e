/*
 * Forwards every touch event to a delegate handler without consuming it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListenerWrapper implements View.OnTouchListener {
   public final TouchEventHandler delegate;

   public TouchListenerWrapper(TouchEventHandler delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      this.delegate.handleTouch(view, event);
      // Returning false leaves the event unconsumed, so the view's own touch handling still runs
      // afterward.
      return false;
   }
}
