/*
 * Ad event listener whose constructor ignores its session and whose two callbacks do nothing.
 */
package unnamed;

public final class NoOpAdListener implements AdEventListener {
    public NoOpAdListener(AdSession session) {}

    @Override
    public final void onResult(AdResult result) {
    }

    @Override
    public final void onInternalEvent(com.google.android.gms.internal.ads.j1 event) {
    }
}
