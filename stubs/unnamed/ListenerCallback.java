// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import android.os.RemoteException;

/**
 * One call on a listener, which may be in another process.
 */
public interface ListenerCallback {
    void onEvent(Object listener) throws RemoteException;
}
