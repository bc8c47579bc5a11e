// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package com.google.android.gms.internal.ads;

/**
 * An internal event of the SDK.
 */
public class j1 {
}
