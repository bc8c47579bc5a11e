// Stand-in for the bundled protobuf-lite runtime (its API here differs from the served one): only what the app's SDK pieces call.
package unnamed;

/**
 * Marks ConfigMessage's builder.
 */
public interface od6 {
}
