// Stand-in for the mobile-ads SDK, which no registry serves and which this app does not rebuild:
// no network and no ad content; a load succeeds and calls back later on the main looper.
package unnamed;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
