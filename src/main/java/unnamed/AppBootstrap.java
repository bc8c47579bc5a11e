/*
 * Seeds VpnController with the not-connected state and its first log line, only when no state has
 * been set yet.
 */
package unnamed;

/**
 * Sets the tunnel's first state once per process: not connected.
 */
public final class AppBootstrap {
    public static synchronized void init() {
        if (VpnController.getState() == null) {
            VpnController.updateState("NOPROCESS", "Not connected", 0, LogLevel.LEVEL_NOTCONNECTED);
        }
    }
}
