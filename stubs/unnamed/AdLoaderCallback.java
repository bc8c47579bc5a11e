// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

/**
 * Handed in by the SDK to load an ad for a task.
 */
public interface AdLoaderCallback {
    Object requestAd(Object context, AdRequestParams params, String adUnitId, AdLoadListener listener, int version);
}
