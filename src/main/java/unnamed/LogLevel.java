/*
 * The tunnel's progress levels. VpnController.isRunning treats NOTCONNECTED and
 * WAITING_FOR_USER_INPUT as not running, and every other level as running.
 */
package unnamed;

/**
 * How far the tunnel has got, told with each state change.
 */
public enum LogLevel {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_AUTH_FAILED,
    LEVEL_NONETWORK,
    LEVEL_WAITING_FOR_USER_INPUT,
    UNKNOWN_LEVEL
}
