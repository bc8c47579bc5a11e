// Stand-in for a message of the bundled mobile-ads SDK, which no registry serves: only what ConfigBuilder calls.
package unnamed;

/**
 * What ConfigMessage's builder implements, as a message builder implements its message's interface.
 */
public interface ConfigMessageOrBuilder {
}
