/*
 * start launches the tunnel service with an explicit intent. stop does not stop the service
 * directly: it sends a local broadcast with the service's stop action, and only receivers
 * registered in this process get it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.slipkprojects.ultrasshservice.SocksHttpService;

/**
 * Starts and stops the tunnel service once the VPN permission is granted.
 */
public final class PermissionHelper {
    public static void start(Context context) {
        context.startService(new Intent(context, SocksHttpService.class));
    }

    public static void stop(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(SocksHttpService.ACTION_STOP));
    }
}
