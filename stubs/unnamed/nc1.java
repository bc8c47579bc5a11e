// Stand-in for the bundled protobuf-lite runtime (its API here differs from the served one): only what the app's SDK pieces call.
package unnamed;

/**
 * A value that ConfigMessage holds in one of its fields.
 */
public final class nc1 {
}
