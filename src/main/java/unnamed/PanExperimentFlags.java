/*
 * Holds one statically defined flag, keyed "gads:pan:experiment_id", for shared lookup.
 */
package unnamed;

public final class PanExperimentFlags {
   public static final FlagDefinition experimentIdFlag = FlagDefinition.define("gads:pan:experiment_id", "");
}
