/*
 * Static running totals of received and sent bytes. start zeroes them and sets running, and update
 * adds each new amount. Both methods lock on the class.
 */
package unnamed;

/**
 * Traffic of this process's run: the bytes received and sent since start().
 */
public final class TrafficStats {
    public static boolean running;
    public static long received;
    public static long sent;

    public static synchronized void start() {
        received = 0;
        sent = 0;
        running = true;
    }

    public static synchronized void update(long receivedBytes, long sentBytes) {
        received += receivedBytes;
        sent += sentBytes;
    }
}
