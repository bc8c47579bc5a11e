// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import android.content.Context;
import android.util.Log;

public class AdServiceFactory {
    public final AdService adService;

    public AdServiceFactory(AdService adService) {
        this.adService = adService;
    }

    public static AdService getAdService(AdServiceFactory factory) {
        return factory.adService;
    }

    public static void reportAdType(Context context, String adType) {
        Log.i("Ads", context.getPackageName() + " requests an ad of type " + adType);
    }
}
