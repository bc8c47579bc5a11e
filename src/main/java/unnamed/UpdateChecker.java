/*
 * Fetches text over HTTP GET from an address taken from a string resource when the checker is
 * built. execute calls onStart on the caller's thread, then runs the request on a new thread. It
 * posts either onResult with the body or onError with the failure message to the main looper. get
 * can also be called directly, but it blocks, so it must not run on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.tunnelcore.qt.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the app's update info with an HTTP GET of the address in the update_url setting, off the
 * main thread; the body, or why there is none, is handed to the callback on the main thread.
 */
public class UpdateChecker {
    public final String address;
    public final Callback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onStart();

        void onResult(String result);

        void onError(String error);
    }

    public UpdateChecker(Context context, Callback callback) {
        this(context, R.string.update_url, callback);
    }

    public UpdateChecker(Context context, int addressSetting, Callback callback) {
        // addressSetting is a string resource id, and the address is resolved only once, here.
        this.address = context.getString(addressSetting);
        this.callback = callback;
    }

    public void execute() {
        // onStart runs before the thread starts, so it always comes before onResult or onError.
        callback.onStart();
        new Thread(() -> {
            try {
                String body = get(address);
                handler.post(() -> callback.onResult(body));
            } catch (IOException e) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null on.
                handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    public static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Allows ten seconds for connecting and ten for waiting on data. A timeout throws an
        // IOException, so it reaches onError.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any final status other than 200 becomes an error that carries the address and the
            // code, such as "answered 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(address + " answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return AssetReader.readAll(in);
            }
        } finally {
            // Runs whether the body was read or an exception was thrown, so the connection is
            // released either way.
            connection.disconnect();
        }
    }
}
