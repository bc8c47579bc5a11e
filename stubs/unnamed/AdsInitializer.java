// Stand-in for the mobile-ads SDK, which no registry serves and which this app does not rebuild:
// no network and no ad content; a load succeeds and calls back later on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdsInitializer {
    /**
     * The context is ignored and nothing is set up before the callback, unlike the SDK.
     */
    public static void initialize(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitComplete(new InitStatus()));
    }
}
