// Stand-in for the bundled protobuf-lite runtime (its API here differs from the served one): only what the app's SDK pieces call.
package unnamed;

/**
 * An immutable run of bytes.
 */
public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);

    public final byte[] bytes;

    public ByteBlock(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
