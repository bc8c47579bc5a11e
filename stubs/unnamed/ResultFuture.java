// Stand-in for a helper of the bundled SDKs, which no registry serves: only what the app's SDK pieces call.
package unnamed;

/**
 * A result that is already there.
 */
public final class ResultFuture {
    private final Object value;

    ResultFuture(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
