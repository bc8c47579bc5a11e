/*
 * Runs UpdateChecker against the address in the config_url string resource and passes a successful
 * body straight to its own callback. onStart is ignored, and an error is shown as an
 * error-coloured toast unless the check is silent. The callback is never told of errors.
 */
package unnamed;

import android.content.Context;

import org.tunnelcore.qt.R;

/**
 * Fetches the server config from the address in the config_url setting; the body is handed to the
 * callback on the main thread.
 */
public class ServerUpdateChecker {
    public final Context context;
    public final Callback callback;

    public interface Callback {
        void onResult(String result);
    }

    public ServerUpdateChecker(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * silent: a server that cannot be reached is not told to the user.
     */
    public void check(boolean silent) {
        // UpdateChecker delivers onResult and onError through a main-thread handler, so the toast
        // and the callback run on the UI thread.
        new UpdateChecker(context, R.string.config_url, new UpdateChecker.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(String result) {
                callback.onResult(result);
            }

            @Override
            public void onError(String error) {
                if (!silent) {
                    // Type 3 picks the error colour from ToastUtil.COLORS.
                    ToastUtil.makeText(context, error, ToastUtil.DURATION, 3).show();
                }
            }
        }).execute();
    }
}
