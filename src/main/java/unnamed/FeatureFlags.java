/*
 * Declares five boolean checks with no arguments, each left to implementing classes.
 */
package unnamed;

public interface FeatureFlags {
   boolean isEnabled();

   boolean isActive();

   boolean isAvailable();

   boolean isSupported();

   boolean isReady();
}
