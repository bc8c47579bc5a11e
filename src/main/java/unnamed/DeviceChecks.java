/*
 * Two static checks for the VPN: whether a user restriction forbids VPN configuration, and whether
 * consent is already held or can be asked for.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.UserManager;

public final class DeviceChecks {
    /**
     * This user may not change VPN settings on this device.
     */
    public static boolean isRestricted(Context context) {
        UserManager users = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return users.hasUserRestriction(UserManager.DISALLOW_CONFIG_VPN);
    }

    /**
     * This device can run the app's VPN: the permission is granted, or there is a screen to ask for
     * it.
     */
    public static boolean isSupported(Context context) {
        // prepare returns null when this app already holds VPN consent; otherwise it returns the
        // intent for the system consent screen. resolveActivity checks that some activity can
        // handle that intent.
        Intent consent = VpnService.prepare(context);
        return consent == null || consent.resolveActivity(context.getPackageManager()) != null;
    }
}
