// Stand-in for the mobile-ads SDK, which no registry serves and which this app does not rebuild:
// no network and no ad content; a load succeeds and calls back later on the main looper.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Shown, it tells its callback shown, hands the reward to the listener, and tells dismissed.
 */
public final class RewardedAd {
    public final String adUnitId;
    public FullScreenCallback callback;

    public interface RewardListener {
        void onUserEarnedReward(RewardedAd ad);
    }

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void setFullScreenCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, RewardListener listener) {
        if (callback != null) {
            callback.onAdShown();
        }
        // The reward goes out at once and nothing is shown in activity, whereas a rewarded ad
        // normally rewards only after its content is watched.
        listener.onUserEarnedReward(this);
        if (callback != null) {
            callback.onAdDismissed();
        }
    }
}
