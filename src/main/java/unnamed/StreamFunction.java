package unnamed;

import java.io.InputStream;

public final class StreamFunction implements ResultParser {
    public static final StreamFunction INSTANCE = new StreamFunction();

    @Override
    public final ResultFuture parse(Object obj) {
        InputStream stream = (InputStream) obj;
        return ResultFutures.completed(null);
    }
}
