/*
 * Lists the device's IPv4 addresses, one per line as interface name, a colon and the address, and
 * shows them in a dialog's message view. A click disables the button and runs the network scan on
 * a new thread. The result is then posted back to the main thread, where the message is set and
 * the button is enabled again. The scan is static, so it can also run without a listener.
 */
package https.socks.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The IP-hunt dialog's check: the IPv4 addresses that this device has on its networks now, written
 * into the dialog's message. The button is off while it looks.
 */
public class ProxyCheckClickListener implements View.OnClickListener {
    public final Context context;
    public final TextView message;
    public final TextView button;
    /**
     * Bound to the main looper, so the posted result always touches the views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ProxyCheckClickListener(Context context, TextView message, TextView button) {
        this.context = context;
        this.message = message;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Disabled before the thread starts and enabled only in the posted runnable, so no second
        // scan starts until this one has shown its result.
        button.setEnabled(false);
        new Thread(() -> {
            String result = localAddresses();
            handler.post(() -> {
                message.setText(result);
                button.setEnabled(true);
            });
        }).start();
    }

    public static String localAddresses() {
        StringBuilder text = new StringBuilder();
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!network.isUp() || network.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        text.append(network.getName()).append(": ").append(address.getHostAddress()).append('\n');
                    }
                }
            }
        } catch (SocketException e) {
            // An exception from any interface throws away every address found so far and gives
            // only this text.
            return "No network: " + e.getMessage();
        }
        return text.length() > 0 ? text.toString().trim() : "No network";
    }
}
