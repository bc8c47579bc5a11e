// Stand-in for the mobile-ads SDK, which no registry serves and which this app does not rebuild:
// no network and no ad content; a load succeeds and calls back later on the main looper.
package unnamed;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
