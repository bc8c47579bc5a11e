// Stand-in for a helper of the bundled SDKs, which no registry serves: only what the app's SDK pieces call.
package unnamed;

/**
 * A setting's current value; 0 until it is set.
 */
public final class Setting {
    public volatile Object value = 0;
}
