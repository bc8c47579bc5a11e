/*
 * Turns the device's total byte counters into amounts per call, keeping the last totals in static
 * fields. The first call only records the totals and returns zeros. Later calls return the growth
 * since the previous call. For example, received totals of 5000 and then 7500 give 0 and then
 * 2500.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The device's traffic, read as bytes received and sent since the previous read.
 */
public final class TrafficCounter {
    public static long lastReceived = -1;
    public static long lastSent = -1;

    public static synchronized List<Long> read() {
        long received = android.net.TrafficStats.getTotalRxBytes();
        long sent = android.net.TrafficStats.getTotalTxBytes();
        List<Long> sample = lastReceived < 0
                ? Arrays.asList(0L, 0L)
                : Arrays.asList(Math.max(0L, received - lastReceived), Math.max(0L, sent - lastSent));
        lastReceived = received;
        lastSent = sent;
        return sample;
    }
}
