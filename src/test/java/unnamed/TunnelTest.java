/*
 * Runs the tunnel's control path against the SocksHttpService stub. PermissionHelper.start
 * requests the service, the service reports its levels to VpnController listeners, and a local
 * ACTION_STOP broadcast plus destroy bring it back to not connected. The other tests check that
 * LogAdapter reads VpnController's log and that TrafficCounter returns byte deltas.
 * VpnController's listeners, state and log outlive a single test, so each test's changes are
 * undone afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.slipkprojects.ultrasshservice.SocksHttpService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class TunnelTest {
    /**
     * The level of every state update the listener sees, in arrival order.
     */
    private final List<LogLevel> heard = new ArrayList<>();
    private final VpnController.StateListener listener = (state, message, resId, level, intent) -> heard.add(level);

    @After
    public void reset() {
        VpnController.removeStateListener(listener);
        VpnController.updateState("NOPROCESS", "", 0, LogLevel.LEVEL_NOTCONNECTED);
        VpnController.clearLog();
    }

    @Test
    public void permissionHelperStartsTheTunnelAndAStopBroadcastEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        VpnController.addStateListener(listener);
        PermissionHelper.start(app);
        // Robolectric records the started service instead of running it, so the test builds the
        // service itself from this intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SocksHttpService.class.getName(), started.getComponent().getClassName());

        // create registers the stop receiver. startCommand(0, 1) reports connecting at once and
        // posts the connected update.
        ServiceController<SocksHttpService> service = Robolectric.buildService(SocksHttpService.class, started).create().startCommand(0, 1);
        // Without this idle, heard would hold only the connecting level.
        shadowOf(Looper.getMainLooper()).idle();
        // The exact list also proves that no other update was reported during start.
        assertEquals(List.of(LogLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, LogLevel.LEVEL_CONNECTED), heard);
        assertTrue(VpnController.isRunning());
        assertEquals("CONNECTED", VpnController.getState());

        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(SocksHttpService.ACTION_STOP));
        shadowOf(Looper.getMainLooper()).idle();
        // stopSelf only marks the service stopped; onDestroy, with its not-connected report, runs
        // at service.destroy().
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(VpnController.isRunning());
        assertEquals(LogLevel.LEVEL_NOTCONNECTED, heard.get(heard.size() - 1));
    }

    @Test
    public void logAdapterListsAndClearsTheLog() {
        Application app = RuntimeEnvironment.getApplication();
        // One state update and one error give two log lines, so the count below is 2.
        VpnController.clearLog();
        VpnController.updateState("CONNECTING", "Connecting", 0, LogLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        VpnController.logError(org.tunnelcore.qt.R.string.app_name);
        LogAdapter adapter = new LogAdapter(new LinearLayoutManager(app), app);
        assertEquals(2, adapter.getItemCount());
        // Only the suffix is checked, since each line carries text before a space ahead of the
        // message.
        assertTrue(adapter.getLine(0).endsWith(" Connecting"));
        assertTrue(adapter.getLine(1).endsWith(" " + app.getString(org.tunnelcore.qt.R.string.app_name)));
        adapter.clear();
        assertEquals(0, adapter.size());
    }

    @Test
    public void trafficCounterGivesWhatWasCountedSinceThePreviousRead() {
        // This first read only sets the baseline, and its result is ignored.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(400);
        TrafficCounter.read();
        ShadowTrafficStats.setTotalRxBytes(1500);
        ShadowTrafficStats.setTotalTxBytes(450);
        // Example: rx goes from 1000 to 1500, giving 500, and tx from 400 to 450, giving 50,
        // returned as [rx, tx].
        assertEquals(List.of(500L, 50L), TrafficCounter.read());
    }
}
