/*
 * Static helpers that ask Android about VPN state. They report whether this app already holds the
 * user's VPN consent and whether any current network uses the VPN transport. A third helper opens
 * the system VPN settings screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.provider.Settings;

public final class VpnSupport {
    /**
     * The user has granted this app the VPN permission.
     */
    public static boolean isAllowed(Context context) {
        // VpnService.prepare returns null once consent is held, and otherwise returns the Intent
        // for the consent screen, so null means allowed.
        return VpnService.prepare(context) == null;
    }

    /**
     * A VPN network is up on this device.
     */
    public static boolean isValid(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : connectivity.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
            // getNetworkCapabilities may return null for a network that went away after
            // getAllNetworks was called, so such entries are skipped rather than failing.
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        // No networks at all, or none with the VPN transport, gives false.
        return false;
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_VPN_SETTINGS));
    }
}
