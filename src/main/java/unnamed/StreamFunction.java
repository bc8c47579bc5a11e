/*
 * Shared parser that ignores its input and returns an already completed future holding null.
 */
package unnamed;

public final class StreamFunction implements ResultParser {
    public static final StreamFunction INSTANCE = new StreamFunction();

    @Override
    public final ResultFuture parse(Object input) {
        return ResultFutures.completed(null);
    }
}
