/*
 * Process-wide static hub holding the current state string and level, an append-only log, and a
 * listener list. updateState sets the state and level, appends a line under the log's lock, then
 * calls every listener. logError only appends, so no listener hears of it. Readers of log must
 * lock on the list itself, as LogAdapter does.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tunnel's state and log, shared by the service and the screens. Every state change is written
 * to the log and told to the listeners, on the thread that made it.
 */
public final class VpnController {
    /**
     * Copy-on-write, so listeners can add or remove themselves while updateState iterates, without
     * a ConcurrentModificationException.
     */
    public static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * A plain ArrayList: every access in this class locks on it, and outside code must do the
     * same.
     */
    public static final List<LogLine> log = new ArrayList<>();
    /**
     * Stays null until the first updateState, which is how AppBootstrap tells whether init has
     * already run.
     */
    public static volatile String state;
    /**
     * Starts as not connected, so isRunning is false before any update.
     */
    public static volatile LogLevel level = LogLevel.LEVEL_NOTCONNECTED;

    public interface StateListener {
        void onStateChanged(String state, String message, int resId, LogLevel level, Intent intent);
    }

    /**
     * One line of the log: when it was written, its message, and the string resource that says it
     * (0 for none).
     */
    public static final class LogLine {
        public final long time;
        public final String message;
        public final int resId;

        LogLine(String message, int resId) {
            this.time = System.currentTimeMillis();
            this.message = message;
            this.resId = resId;
        }
    }

    /**
     * The tunnel runs from its start until it reports not connected; waiting for the user's
     * permission comes before the start.
     */
    public static boolean isRunning() {
        // For example, LEVEL_CONNECTING_NO_SERVER_REPLY_YET and LEVEL_AUTH_FAILED both count as
        // running.
        return level != LogLevel.LEVEL_NOTCONNECTED && level != LogLevel.LEVEL_WAITING_FOR_USER_INPUT;
    }

    public static String getState() {
        return state;
    }

    public static void updateState(String newState, String message, int resId, LogLevel newLevel) {
        state = newState;
        level = newLevel;
        synchronized (log) {
            log.add(new LogLine(message, resId));
        }
        for (StateListener listener : listeners) {
            // The intent argument is always null from here.
            listener.onStateChanged(newState, message, resId, newLevel, null);
        }
    }

    public static void logError(int resId) {
        synchronized (log) {
            // Adds a line with an empty message, so LogAdapter shows only the resource text. No
            // listener is called, so an attached log list shows the line only at its next refresh.
            log.add(new LogLine("", resId));
        }
    }

    public static void clearLog() {
        synchronized (log) {
            log.clear();
        }
    }

    public static void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }
}
