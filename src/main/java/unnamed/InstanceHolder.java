/*
 * Exposes one shared instance, created eagerly, through a static final field.
 */
package unnamed;

public final class InstanceHolder {
   public static final InstanceHolder INSTANCE = new InstanceHolder();
}
