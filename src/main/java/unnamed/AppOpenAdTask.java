/*
 * Supplies the app-open variant of three ad-request steps, all built from the same five values
 * given to the constructor. fetchAd goes through the factory's service. createAd records the
 * "app_open" type before returning a fresh result. loadAd hands a resolved context to the callback
 * it is given.
 */
package unnamed;

import android.content.Context;

public final class AppOpenAdTask extends BaseAdTask {
   public final AdServiceFactory adLoader;
   public final Context context;
   public final AdRequestParams requestParams;
   public final String adUnitId;
   public final AdLoadListener listener;

   public AppOpenAdTask(AdServiceFactory adLoader, Context context, AdRequestParams requestParams, String adUnitId, AdLoadListener listener) {
      this.adLoader = adLoader;
      this.context = context;
      this.requestParams = requestParams;
      this.adUnitId = adUnitId;
      this.listener = listener;
   }

   @Override
   public final Object fetchAd() {
      // Only loadAd resolves the context first; this path passes the stored context unchanged to
      // the service.
      AdService adService = AdServiceFactory.getAdService(this.adLoader);
      return adService.createAdLoader(this.context, this.requestParams, this.adUnitId, this.listener, 4);
   }

   @Override
   public final Object createAd() {
      AdServiceFactory.reportAdType(this.context, "app_open");
      return new AdResult();
   }

   @Override
   public final Object loadAd(AdLoaderCallback adLoaderCallback) {
      Object wrappedContext = ContextUtils.resolveContext(this.context);
      return adLoaderCallback.requestAd(wrappedContext, this.requestParams, this.adUnitId, this.listener, 222508000);
   }
}
