// Stand-in for the mobile-ads SDK, which no registry serves and which this app does not rebuild:
// no network and no ad content; a load succeeds and calls back later on the main looper.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shown, it tells its callback shown and then dismissed.
 */
public final class InterstitialAd {
    public final String adUnitId;
    public FullScreenCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    /**
     * Displays nothing, and dismissed follows shown at once; the SDK waits until the user closes
     * the ad.
     */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShown();
            callback.onAdDismissed();
        }
    }
}
