// Stand-in for the bundled mobile-ads SDK, which no registry serves: only what the app's SDK pieces call.
package unnamed;

/**
 * A named flag with the value it has until a server sets another.
 */
public final class FlagDefinition {
    public final String name;
    public final String defaultValue;

    private FlagDefinition(String name, String defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static FlagDefinition define(String name, String defaultValue) {
        return new FlagDefinition(name, defaultValue);
    }
}
