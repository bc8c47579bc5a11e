// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import android.content.Context;

/**
 * The SDK's ad service, handed in through AdServiceFactory.
 */
public interface AdService {
    Object createAdLoader(Context context, AdRequestParams params, String adUnitId, AdLoadListener listener, int format);
}
