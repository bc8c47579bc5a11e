// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import android.content.Context;

public final class ContextUtils {
    /**
     * The application context where there is one, so a request does not hold on to an activity.
     */
    public static Context resolveContext(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
