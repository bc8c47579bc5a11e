// Stand-in for a helper of the bundled SDKs, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import android.content.Context;

/**
 * A service bound to its context and config.
 */
public class ConfiguredService {
    public final Context context;
    public final ServiceConfig config;

    public ConfiguredService(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
