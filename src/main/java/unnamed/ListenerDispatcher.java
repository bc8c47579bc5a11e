/*
 * Runs a callback on the listener currently held in an atomic reference. It does nothing when the
 * reference holds null, and it logs a RemoteException or NullPointerException from the callback
 * instead of passing it on.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerDispatcher {
   public static void dispatchToListener(AtomicReference listenerReference, ListenerCallback callback) {
      // The reference is read once, so a concurrent clear cannot null it between the check and the
      // call.
      Object listener = listenerReference.get();
      if (listener == null) {
         return;
      }

      try {
         callback.onEvent(listener);
      } catch (RemoteException e) {
         LogUtils.logError("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
         LogUtils.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
      }
   }
}
