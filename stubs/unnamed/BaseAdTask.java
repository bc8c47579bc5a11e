// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

/**
 * One ad request in its three steps: fetch a loader, create the ad, and load it through a callback.
 */
public abstract class BaseAdTask {
    public abstract Object fetchAd();

    public abstract Object createAd();

    public abstract Object loadAd(AdLoaderCallback adLoaderCallback);
}
