/*
 * Robolectric tests that drive MainActivity through its screen. They cover the setup form and its
 * mode spinner, lists loaded from the encrypted config file, and the start and stop button through
 * VPN consent and SocksHttpService. They also cover the timers, the log, drawer and menu
 * navigation, dialogs and the night-mode toggle. Every test starts the screen through launch,
 * which expects onCreate to throw from showLinkDialog and then runs the remaining lifecycle by
 * hand. Tests needing config data write it, AES-encrypted with ConfigStore.KEY, into the files dir
 * before launch. reset puts VpnController's static listeners and state back after each test.
 */
package https.socks.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.scottyab.aescrypt.AESCrypt;
import com.slipkprojects.ultrasshservice.SocksHttpService;
import com.sun.net.httpserver.HttpServer;

import https.socks.android.activities.AboutActivity;
import https.socks.android.activities.ConfigGeralActivity;
import https.socks.android.view.ExportActivity;
import https.socks.android.view.ImportActivity;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.tunnelcore.qt.R;

import unnamed.AppPrefs;
import unnamed.ConfigStore;
import unnamed.LogLevel;
import unnamed.StringTable;
import unnamed.VpnController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Starts the main screen. Its onCreate stops in showLinkDialog, which asks for the layout
     * inflater by a hidden name and gets null; the rest of the lifecycle is then run as Android
     * would, so the screen's other jobs can be reached.
     */
    static MainActivity launch() {
        return launch(Robolectric.buildActivity(MainActivity.class));
    }

    /**
     * Takes a controller so that a test can keep it and drive later lifecycle steps, such as
     * destroy, itself.
     */
    static MainActivity launch(ActivityController<MainActivity> controller) {
        // create must throw a NullPointerException; assertThrows fails the test if create
        // completes or throws anything else.
        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);
        // The top stack frame pins the throw to showLinkDialog, so a stop anywhere else in
        // onCreate fails here rather than later in an unrelated assert.
        assertEquals("showLinkDialog", stop.getStackTrace()[0].getMethodName());
        // postCreate gets null because there is no saved state; visible attaches the window so
        // that views can be measured and clicked.
        controller.start().postCreate(null).resume().visible();
        // Runs the posted main-looper work, such as adapter fills, before the test reads the
        // views.
        idle();
        return controller.get();
    }

    static void idle() {
        // Runs every task on the main looper that is due now; delayed tasks stay queued until the
        // clock is moved with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void reset() {
        // listeners and the state are static, so they are put back after each test and a later
        // test does not start with this test's listeners or a running tunnel.
        VpnController.listeners.clear();
        VpnController.updateState("NOPROCESS", "", 0, LogLevel.LEVEL_NOTCONNECTED);
    }

    @Test
    public void startStopsAtTheHiddenInflaterNameWithTheFormBuilt() {
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.start), activity.startButton.getText().toString());
        assertEquals(View.GONE, activity.setupSpinner.getVisibility());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
    }

    @Test
    public void setupSwitchShowsTheInputsOfEachMode() {
        MainActivity activity = launch();
        Switch setup = activity.findViewById(R.id.ckSetup);
        // Turning the switch on shows setupSpinner and hides payloadSpinner.
        setup.setChecked(true);
        assertEquals(View.VISIBLE, activity.setupSpinner.getVisibility());
        assertEquals(View.GONE, activity.payloadSpinner.getVisibility());

        // Selection changes reach their listener through posted work, so idle runs before each
        // visibility check. Position 1 shows the payload inputs, 5 shows the DNS inputs, and 4
        // shows the SSH spoof inputs.
        activity.setupSpinner.setSelection(1);
        idle();
        assertEquals(View.VISIBLE, activity.payloadLayout.getVisibility());
        assertEquals(View.GONE, activity.dnsLayout.getVisibility());
        activity.setupSpinner.setSelection(5);
        idle();
        assertEquals(View.GONE, activity.payloadLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.dnsLayout.getVisibility());
        activity.setupSpinner.setSelection(4);
        idle();
        assertEquals(View.VISIBLE, activity.sshSpoofLayout.getVisibility());

        // Turning the switch off hides sshSpoofLayout even though mode 4 is still selected.
        setup.setChecked(false);
        assertEquals(View.GONE, activity.setupSpinner.getVisibility());
        assertEquals(View.GONE, activity.sshSpoofLayout.getVisibility());
    }

    @Test
    public void serverAndPayloadListsComeFromTheConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Servers and Payloads arrays each hold objects with a Name field.
        JSONObject config = new JSONObject()
                .put("Servers", new JSONArray().put(new JSONObject().put("Name", "Home")).put(new JSONObject().put("Name", "Work")))
                .put("Payloads", new JSONArray().put(new JSONObject().put("Name", "Direct")));
        // The file is written before launch because the screen reads the config while it starts.
        // The ciphertext string from AESCrypt.encrypt is stored as its bytes.
        Files.write(new File(app.getFilesDir(), ConfigStore.FILE_NAME).toPath(), AESCrypt.encrypt(ConfigStore.KEY, config.toString()).getBytes());

        MainActivity activity = launch();
        Spinner servers = activity.findViewById(R.id.serverSpinner);
        assertEquals(2, servers.getCount());
        // Spinner items are the JSONObjects themselves, so position 1 is the second entry, Work.
        assertEquals("Work", ((JSONObject) servers.getItemAtPosition(1)).getString("Name"));
        assertEquals(1, activity.payloadSpinner.getCount());
        // The selected row shows its text in rowText; with no selection made, it shows the first
        // server, Home.
        TextView row = servers.getSelectedView().findViewById(R.id.rowText);
        assertEquals("Home", row.getText().toString());
    }

    @Test
    public void startButtonRunsTheTunnelUntilTheHiddenVibratorNameAndStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = launch();
        // Without consent, the click asks for it with startActivityForResult; the test reads that
        // consent Intent back.
        activity.startButton.performClick();
        // The user grants the VPN permission on the consent screen.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // prepare now returns null, so when the result is handed back the app treats consent as
        // granted and starts SocksHttpService.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        // getNextStartedService pops the Intent that the app sent; the test then builds and
        // creates the service from that Intent itself.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SocksHttpService.class.getName(), started.getComponent().getClassName());

        ServiceController<SocksHttpService> service = Robolectric.buildService(SocksHttpService.class, started).create();
        // The test expects startCommand to stop in vibrateShort, and afterwards still finds the
        // tunnel running and the button switched to stop.
        NullPointerException stop = assertThrows(NullPointerException.class, () -> service.startCommand(0, 1));
        assertEquals("vibrateShort", stop.getStackTrace()[0].getMethodName());
        idle();
        assertTrue(VpnController.isRunning());
        assertEquals(activity.getString(R.string.stop), activity.startButton.getText().toString());

        // A second click while running makes the service stop itself; after its destroy, the
        // button shows start again.
        activity.startButton.performClick();
        idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        idle();
        assertEquals(activity.getString(R.string.start), activity.startButton.getText().toString());
    }

    @Test
    public void countdownAndTrafficRefreshEndWithTheScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The controller is kept so that the test can end the screen itself.
        MainActivity activity = launch(controller);
        activity.startTrafficTimer();
        activity.timeLeftMillis = 60000L;
        activity.startTimer();
        // Moves the looper clock two seconds so the 60-second countdown ticks; left records the
        // remaining time at that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long left = activity.timeLeftMillis;
        // idleFor does not advance wall-clock time, so a real sleep followed by idle lets work
        // scheduled on real time run as well.
        Thread.sleep(200);
        idle();

        // Ends the screen; from here on, neither the countdown nor the traffic refresh may change
        // anything.
        controller.pause().stop().destroy();
        idle();
        // The traffic prefs are cleared after the screen is gone, so any later write would make
        // them non-empty again.
        activity.trafficPrefs.edit().clear().commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more looper seconds with no change in timeLeftMillis shows that the countdown
        // stopped with the screen.
        assertEquals(left, activity.timeLeftMillis);
        // 1.5 seconds of real time then checks that the traffic refresh wrote nothing more.
        Thread.sleep(1500);
        idle();
        assertTrue(activity.trafficPrefs.getAll().isEmpty());
    }

    @Test
    public void countdownWithNoTimeLeftStopsTheTunnelAtOnce() {
        MainActivity activity = launch();
        // A one-element array lets the anonymous receiver set the flag.
        boolean[] stopSent = {false};
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stopSent[0] = true;
            }
        }, new IntentFilter(SocksHttpService.ACTION_STOP));
        // With 0 ms left, startTimer must send ACTION_STOP on the local broadcast manager right
        // away and leave timerRunning false.
        activity.timeLeftMillis = 0L;
        activity.startTimer();
        idle();
        assertTrue(stopSent[0]);
        assertFalse(activity.timerRunning);
    }

    @Test
    public void adsLoadTheInterstitialAndHideTheBannerAtItsImpression() {
        MainActivity activity = launch();
        // The test expects the interstitial to be loaded and the banner gone by the end of launch.
        assertNotNull(activity.interstitialAd);
        assertEquals(View.GONE, activity.bannerAdView.getVisibility());
    }

    @Test
    public void logMenuClearsTheLog() {
        MainActivity activity = launch();
        // A state update reaches the log list through VpnController's listeners; idle delivers it.
        VpnController.updateState("CONNECTING", "Connecting", 0, LogLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        idle();
        assertTrue(activity.logAdapter.getItemCount() > 0);
        // Both the adapter field and the adapter attached to logRecycler are checked, so a clear
        // that reaches only one of them fails.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miLimparLogs));
        assertEquals(0, activity.logAdapter.getItemCount());
        assertEquals(0, activity.logRecycler.getAdapter().getItemCount());
    }

    @Test
    public void drawerAndMenuOpenTheOtherScreens() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = launch();
        // getNextStartedActivity pops the started Intents in order, so each assert checks the
        // click just before it.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.miAbout));
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.wifi));
        assertEquals(MainActivityWifi.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.addcoins));
        assertEquals(CoinsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.miOption));
        assertEquals(ConfigGeralActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.mImport));
        assertEquals(ImportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ((Switch) activity.findViewById(R.id.ckSetup)).setChecked(true);
        activity.setupSpinner.setSelection(1);
        idle();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.mExport));
        assertEquals(ExportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsScreenShowsTheStoredServerSettings() {
        // ServerIP is stored before the settings screen starts, so its summary shows it. ProxyIP
        // is unset and its summary reads Not set.
        new AppPrefs(RuntimeEnvironment.getApplication()).getSharedPreferences().edit().putString("ServerIP", "127.0.0.1").apply();
        ConfigGeralActivity settings = Robolectric.buildActivity(ConfigGeralActivity.class).setup().get();
        // The settings fragment sits in android.R.id.content.
        ConfigGeralActivity.SettingsFragment fragment = (ConfigGeralActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("127.0.0.1", fragment.findPreference("ServerIP").getSummary().toString());
        assertEquals("Not set", fragment.findPreference("ProxyIP").getSummary().toString());
    }

    @Test
    public void drawerDialogsShowTheConfigInfoAndTheGeneratedPayload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject config = new JSONObject().put("SshInfo", "ssh on port 22").put("SslInfo", "ssl on port 443");
        Files.write(new File(app.getFilesDir(), ConfigStore.FILE_NAME).toPath(), AESCrypt.encrypt(ConfigStore.KEY, config.toString()).getBytes());
        MainActivity activity = launch();

        // pogs shows SshInfo and pogs1 shows SslInfo, each in the confimsg text of a dialog.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.pogs));
        assertEquals("ssh on port 22", messageOf(ShadowDialog.getLatestDialog()));
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.pogs1));
        assertEquals("ssl on port 443", messageOf(ShadowDialog.getLatestDialog()));

        ((Switch) activity.findViewById(R.id.ckSetup)).setChecked(true);
        activity.setupSpinner.setSelection(1);
        idle();
        // The payload generator asks for text in an AlertDialog. editTextIn finds the field by
        // walking the dialog's views, and the positive button copies the text into
        // customPayloadEdit.
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.mPayloadGen));
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(input.getWindow().getDecorView()).setText("GET / HTTP/1.1");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("GET / HTTP/1.1", activity.customPayloadEdit.getText().toString());
    }

    @Test
    public void ipHuntCheckWritesThisDevicesAddresses() throws Exception {
        MainActivity activity = launch();
        activity.onNavigationItemSelected(new RoboMenuItem(R.id.iphunts));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.confimsg);
        dialog.findViewById(R.id.appButton1).performClick();
        // Polls up to 100 times with 50 ms sleeps, about five seconds in all, while the message
        // still equals that StringTable entry.
        for (int i = 0; i < 100 && message.getText().toString().equals(StringTable.decode(-10921374773252L)); i++) {
            Thread.sleep(50);
            idle();
        }
        // The result must equal ProxyCheckClickListener.localAddresses, and the button must be
        // enabled at the end.
        assertEquals(ProxyCheckClickListener.localAddresses(), message.getText().toString());
        assertTrue(dialog.findViewById(R.id.appButton1).isEnabled());
    }

    @Test
    public void configUpdateCheckTellsThatTheFetchedConfigIsNotVerified() throws Exception {
        // A local HTTP server answers /config.txt with an encrypted empty JSON object.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        byte[] body = AESCrypt.encrypt(ConfigStore.KEY, "{}").getBytes();
        server.createContext("/config.txt", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MainActivity activity = launch();
            activity.findViewById(R.id.useDns).performClick();
            activity.onNavigationItemSelected(new RoboMenuItem(R.id.updateresources));
            String notVerified = StringTable.decode(-4070901936132L);
            // Polls up to about five seconds in 50 ms steps until the toast title equals the
            // expected StringTable entry. The final assert then reports the last title seen.
            for (int i = 0; i < 100 && !activity.toastTitle.getText().toString().equals(notVerified); i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals(notVerified, activity.toastTitle.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void darkModeButtonSwitchesTheNightModeAndStoresTheTheme() {
        MainActivity activity = launch();
        try {
            // If darkModes throws, the throw must come from showLinkDialog, the same stop that
            // launch expects.
            activity.darkModes(null);
        } catch (NullPointerException recreatedStartStopsAgain) {
            assertEquals("showLinkDialog", recreatedStartStopsAgain.getStackTrace()[0].getMethodName());
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The theme stored in AppPrefs must equal that StringTable entry.
        assertEquals(StringTable.decode(-9443906023428L), new AppPrefs(activity).getTheme());
        // The default night mode is process-wide static state in AppCompatDelegate, so it is put
        // back to follow-system for the other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when none is
     * under the view.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The loop condition ends at once for a plain View, which has no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String messageOf(android.app.Dialog dialog) {
        // The drawer's info dialogs put their text in the confimsg TextView.
        return ((TextView) dialog.findViewById(R.id.confimsg)).getText().toString();
    }
}
