/*
 * Shared supplier that returns SettingValues.readValue() narrowed to int and boxed as an Integer.
 */
package unnamed;

public final class IntSupplierImpl implements ValueSupplier {
    public static final IntSupplierImpl INSTANCE = new IntSupplierImpl();

    @Override
    public final Object get() {
        return (int) SettingValues.readValue();
    }
}
