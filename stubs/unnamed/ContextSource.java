// Stand-in for a helper of the bundled SDKs, which no registry serves: only what the app's SDK pieces call.
package unnamed;

import android.content.Context;

/**
 * Provides the context that it was made with.
 */
public class ContextSource implements InstanceProvider {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
