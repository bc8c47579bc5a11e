// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

public interface AdEventListener {
    void onResult(AdResult result);

    void onInternalEvent(com.google.android.gms.internal.ads.j1 event);
}
