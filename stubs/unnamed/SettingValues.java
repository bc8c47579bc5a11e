// Stand-in for a helper of the bundled SDKs, which no registry serves: only what the app's SDK pieces call.
package unnamed;

public final class SettingValues {
    /**
     * The registered setting's current value.
     */
    public static Object readValue() {
        return SettingRegistry.setting.value;
    }
}
