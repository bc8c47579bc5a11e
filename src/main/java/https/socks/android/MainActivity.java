/*
 * Drives the main screen of a tunnel client. It builds the settings form from the stored
 * configuration, writes the user's choices into shared preferences, asks for VPN consent and
 * starts or stops the tunnel through PermissionHelper. A countdown of allowed connection time is
 * saved on every tick, topped up by rewarded ads or a stored bonus, and sends a stop broadcast
 * when it runs out. VpnController state changes arrive through the StateListener callback and a
 * local broadcast, and both end in refreshState, which redraws the start button and locks the
 * inputs while connected. A one-second timer folds traffic samples into per-day totals, while Play
 * in-app update, review and ad callbacks run alongside. onCreate must run setupViews before
 * refreshState, because refreshState touches the views and adapters that setupViews creates.
 */
package https.socks.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.scottyab.aescrypt.AESCrypt;
import com.slipkprojects.ultrasshservice.SocksHttpService;

import https.socks.android.activities.AboutActivity;
import https.socks.android.activities.BaseActivity;
import https.socks.android.activities.ConfigGeralActivity;
import https.socks.android.activities.CustomDNS;
import https.socks.android.view.ExportActivity;
import https.socks.android.view.ImportActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdError;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.AppBootstrap;
import unnamed.AppInfo;
import unnamed.AppPrefs;
import unnamed.AssetReader;
import unnamed.ConfigStore;
import unnamed.CrashHandler;
import unnamed.DeviceChecks;
import unnamed.ExtensionManager;
import unnamed.FullScreenCallback;
import unnamed.InitListener;
import unnamed.InitStatus;
import unnamed.InputDialog;
import unnamed.InterstitialAd;
import unnamed.InterstitialLoadCallback;
import unnamed.Item;
import unnamed.LoadAdError;
import unnamed.LogAdapter;
import unnamed.LogLevel;
import unnamed.PayloadAdapter;
import unnamed.PermissionHelper;
import unnamed.RewardedAd;
import unnamed.RewardedLoadCallback;
import unnamed.ServerAdapter;
import unnamed.ServerDialog;
import unnamed.ServerUpdateChecker;
import unnamed.SetupAdapter;
import unnamed.StringTable;
import unnamed.ToastUtil;
import unnamed.TrafficCounter;
import unnamed.TrafficStats;
import unnamed.UpdateChecker;
import unnamed.VersionCodes;
import unnamed.VpnController;
import unnamed.VpnSupport;

public class MainActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        NavigationView.OnNavigationItemSelectedListener, VpnController.StateListener {
    /**
     * Static, so it outlives one activity instance. setupViews assigns and hides it, and
     * showMessage makes it visible for 3000 ms before a delayed runnable hides it again.
     */
    public static View toastView;
    /**
     * Static so the traffic tick can reach it. updateTraffic writes the formatted totals here only
     * while VpnController reports a running tunnel. setupViews reassigns it, so a recreated
     * activity points it at its own new view.
     */
    public static TextView bytesInView;
    public static TextView bytesOutView;
    /**
     * Taken from the class's simple name in the static block. It is used as the log tag when an
     * in-app update flow fails to start.
     */
    public static final String TAG;
    /**
     * Holds two titles, one per tab. TabPagerAdapter.getCount returns 2 and getPageTitle indexes
     * this list, so a shorter array would throw when the second tab asks for its title.
     */
    public static final String[] TAB_TITLES;
    public EditText customSslEdit;
    public EditText sslPayloadEdit;
    public EditText sniEdit;
    public Button addTimeButton;
    public TextInputLayout payloadLayout;
    /**
     * Comes from AppPrefs.getPrefs and is assigned both inside setupViews and again in onCreate.
     * The auto-setup flag, setup index, typed payload fields and saved spinner positions are read
     * and written here. The server and payload JSON used by buildServerConfig live in defaultPrefs
     * instead.
     */
    public SharedPreferences prefs;
    public TextInputLayout sniLayout;
    public SharedPreferences defaultPrefs;
    public EditText spoofPayloadEdit;
    public Switch setupSwitch;
    public EditText spoofSniEdit;
    public DrawerLayout drawerLayout;
    public EditText spoofRipEdit;
    public NavigationView navigationView;
    public TextInputLayout sshSpoofLayout;
    public LinearLayout messageLayout;
    public TextInputLayout sslSpoofLayout;
    public TextView messageText;
    public TextInputLayout ripSpoofLayout;
    /**
     * Not assigned anywhere in this class, so it keeps Java's default of 0. openConfigFile sends
     * it and onActivityResult compares against it, keeping it apart from 2002, the VPN consent
     * code.
     */
    public int importRequestCode;
    public AppUpdateManager appUpdateManager;
    public TextInputLayout sniPayloadLayout;
    public Spinner setupSpinner;
    public TextInputLayout sslPayloadLayout;
    public AdView bannerAdView;
    /**
     * startTimer creates this from the value timeLeftMillis has at that moment. It is null before
     * the first start and after onDestroy. A CountDownTimer cannot change its length once built,
     * which is why addTimeAndRestart stops it and builds a new one.
     */
    public CountDownTimer countDownTimer;
    /**
     * The one-second traffic refresh from startTrafficTimer; onDestroy cancels it.
     */
    public Timer trafficTimer;
    /**
     * True from startTimer until stopTimer or onFinish. handleConnected and restoreTimer test it
     * so a second countdown is not started on top of the first. addTimeAndRestart and
     * onRewardEarned test it so a running countdown is restarted after time is added.
     */
    public boolean timerRunning;
    /**
     * Remaining allowance in milliseconds. onTick overwrites it with the countdown's value each
     * second and saveTimeLeft persists it. A new activity instance can therefore resume from the
     * last saved second.
     */
    public long timeLeftMillis;
    public TextView timerText;
    /**
     * restoreTimer sets this so onResume reloads the saved time only once per activity instance.
     * onDestroy clears it again.
     */
    public boolean timerRestored;
    /**
     * Null while a load is in flight, after a failed load, and after the ad has been dismissed or
     * failed to show. showInterstitial starts a load instead of showing when it finds null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Each saveSpinnerPositions call replaces it with a fresh editor. saveSettings and
     * applyServerSettings take their own editors and do not use this one.
     */
    public SharedPreferences.Editor prefsEditor;
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    /**
     * The start button clears it, and the first LEVEL_CONNECTED event afterwards sets it. The
     * vibration and the connected toast therefore appear once per connect attempt, while later
     * connected events still call showInterstitial.
     */
    public boolean connectedNotified;
    /**
     * Holds the duration last passed to addTime. loadSavedTime then overwrites it with the stored
     * remaining time, so after addTime this field and timeLeftMillis hold the same new total.
     */
    public long addedTimeMillis;
    public boolean rewardedLoading;
    public TextInputLayout dnsLayout;
    public EditText dnsEdit;
    public LogAdapter logAdapter;
    public RecyclerView logRecycler;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView customText;
    /**
     * A separate preferences file for the daily traffic totals and the date they belong to.
     * updateTraffic clears the whole file when that date no longer matches today.
     */
    public SharedPreferences trafficPrefs;
    public CheckBox useDnsCheck;
    public TextView toastTitle;
    public TextView toastMessage;
    /**
     * Set when RewardedAd.load succeeds in showRewardedDialog. It is reset to null when the ad is
     * dismissed or fails to show, so a used ad is not shown again and the next reward needs a new
     * load.
     */
    public RewardedAd rewardedAd;
    public AppPrefs appPrefs;
    public Toolbar toolbar;
    public Handler handler;
    public ExtensionManager extensionManager;
    public Button startButton;
    /**
     * Created in setupViews before the spinner lists are filled. loadServers, loadPayloads,
     * saveSettings and applyServerSettings all index its server and payload arrays by spinner
     * position. The lists and the arrays must therefore stay in the same order.
     */
    public ConfigStore config;
    public Spinner serverSpinner;
    public Spinner payloadSpinner;
    public ServerAdapter serverAdapter;
    public PayloadAdapter payloadAdapter;
    /**
     * The list handed to serverAdapter in setupViews. loadServers clears and refills this same
     * list object instead of replacing it, so the adapter always reads the current contents.
     */
    public ArrayList<JSONObject> servers;
    /**
     * The list handed to payloadAdapter. loadPayloads clears and refills it in place, in the same
     * order as config.getPayloads, so a payload's spinner position equals its array index.
     */
    public ArrayList<JSONObject> payloads;
    public EditText customPayloadEdit;
    /**
     * Seven labels for setupSpinner. The chosen position, 0 to 6, is the index that the visibility
     * switches in setupViews and the mode switch in saveSettings branch on.
     */
    public String[] setupModes = {StringTable.decode(-8507603152900L), StringTable.decode(-8584912564228L), StringTable.decode(-8649337073668L), StringTable.decode(-8696581713924L), StringTable.decode(-8782481059844L), StringTable.decode(-8834020667396L), StringTable.decode(-8881265307652L)};
    public String infoText = StringTable.decode(-8949984784388L);
    public String noticeText = StringTable.decode(-9156143214596L);
    /**
     * Registered in onCreate for two actions and unregistered in onDestroy. It reacts to one of
     * those actions, and ignores the other as well as intents that carry no action.
     */
    public BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            // The isFinishing guard keeps refreshState, which writes to views and preferences,
            // from running while the activity is being torn down.
            if (action.equals(StringTable.decode(-32851477786628L)) && !isFinishing()) {
                refreshState();
            }
        }
    };

    static {
        StringTable.decode(-29402619047940L);
        StringTable.decode(-29445568720900L);
        StringTable.decode(-29492813361156L);
        TAG = MainActivity.class.getSimpleName();
        TAB_TITLES = new String[]{StringTable.decode(-29651727151108L), StringTable.decode(-29673201987588L)};
    }

    public MainActivity() {
        new StateUpdatedListener<InstallState>() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar();
                }
            }
        };
    }

    /**
     * Order matters here. The handler, AppPrefs and ExtensionManager must exist before setupViews,
     * which reads AppPrefs and stores the drawer toggle in ExtensionManager. The receiver and
     * refreshState come after setupViews because they touch the spinners, edit boxes and start
     * button it binds.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handler = new Handler();
        appPrefs = new AppPrefs(this);
        extensionManager = new ExtensionManager(this);
        // Replaces the default uncaught-exception handler for the whole process, not just the UI
        // thread, with a CrashHandler that holds this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        setupViews();
        prefs = appPrefs.getPrefs();
        trafficPrefs = getSharedPreferences(StringTable.decode(-11496900390916L), MODE_PRIVATE);
        // A missing key reads as true, so a fresh install takes the first-run branch. That branch
        // writes false, so later launches skip it.
        boolean firstRun = prefs.getBoolean(StringTable.decode(-11539850063876L), true);
        int savedVersion = prefs.getInt(StringTable.decode(-11621454442500L), 0);
        if (firstRun) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(StringTable.decode(-11677289017348L), false);
            editor.apply();
            // On first run, AppPrefs restores its defaults before the version check below is
            // considered.
            AppPrefs.resetDefaults(this);
            launchReview();
        }
        // Stores the current version code whenever it is higher than the saved one. With a saved 0
        // on a fresh install and code 15, it stores 15 but skips migration because firstRun is
        // true. An upgrade from a saved 12 to 15 on a later launch resets defaults and migrates.
        // From a saved 13, it only stores 15.
        try {
            int versionCode = VersionCodes.getVersionCode(this);
            if (savedVersion < versionCode) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(StringTable.decode(-11758893395972L), versionCode);
                editor.apply();
                if (!firstRun && savedVersion <= 12) {
                    AppPrefs.resetDefaults(this);
                    AppPrefs.migrate(this);
                }
            }
        } catch (IOException ignored) {
        }
        AppBootstrap.init();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringTable.decode(-11814727970820L));
        filter.addAction(StringTable.decode(-11861972611076L));
        // Registered through LocalBroadcastManager and unregistered in onDestroy, so each instance keeps
        // its receiver for its whole life.
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, filter);
        // Draws the first start-button text and input lock before any state callback arrives. The
        // VpnController listener itself is only added later, in onResume.
        refreshState();
        // Two update paths start here. checkAppUpdate asks UpdateChecker and compares version
        // names by string, while checkForUpdates uses the Play in-app update API. onResume runs
        // both again.
        checkAppUpdate();
        requestReview();
        launchReview();
        checkForUpdates();
        // The interstitial starts loading now, so showInterstitial can have an ad ready by the
        // first connect or drawer tap.
        loadInterstitial();
        loadBanner();
        showLinkDialog();
        // TrafficStats keeps a static running flag, so a recreated activity in the same process
        // does not start it twice. The per-activity traffic timer below is started on each
        // onCreate and cancelled in onDestroy.
        if (!TrafficStats.running) {
            TrafficStats.start();
        }
        startTrafficTimer();
    }

    /**
     * Re-reads the connection state and DNS settings and pushes them to the screen. It updates the
     * DNS label and checkbox, the start button through updateStartButton, and the enabled state of
     * the form inputs through lockInputs. onCreate, the local broadcast and onStateChanged all
     * call it, so it must tolerate repeated calls.
     */
    public final void refreshState() {
        SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences preferences = appPrefs.getPrefs();
        boolean isConnected = VpnController.isRunning();
        preferences.getInt(StringTable.decode(-15362370957316L), 1);
        String customDNS = defaultSharedPrefs.getString(StringTable.decode(-15409615597572L), StringTable.decode(-15443975335940L));
        customText.setText(customDNS);
        useDnsCheck.setChecked(defaultSharedPrefs.getBoolean(StringTable.decode(-15516989779972L), false));
        // The DNS checkbox is locked while connected, matching what lockInputs does for the other
        // inputs.
        useDnsCheck.setEnabled(!isConnected);
        // updateStartButton can call handleConnected. A refresh while connected may therefore add
        // starter time or start the countdown.
        updateStartButton(startButton, this);
        lockInputs(isConnected);
    }

    /**
     * Builds a cancelable dialog from dialog_als with fixed texts. Its button dismisses the dialog
     * and opens a chooser for an intent built from a fixed action and URI. onCreate calls this, so
     * the dialog appears each time the activity is created.
     */
    public final void showLinkDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringTable.decode(-10539122683908L));
        View layout = layoutInflater.inflate(org.tunnelcore.qt.R.layout.dialog_als, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        Button okbnt = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        msgText.setText(StringTable.decode(-10607842160644L));
        titulo.setText(StringTable.decode(-10796820721668L));
        okbnt.setText(StringTable.decode(-10831180460036L));
        final AlertDialog dialog = ab.create();
        dialog.setCancelable(true);
        dialog.show();
        okbnt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            final String es = StringTable.decode(-4749506768900L);
                            Intent intent = new Intent(StringTable.decode(-4951370231812L), Uri.parse(es));
                            // FLAG_ACTIVITY_NEW_TASK lets the chosen app open in its own task.
                            // Failures, such as no app handling the URI, are caught and printed
                            // instead of crashing the click.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(Intent.createChooser(intent, getText(org.tunnelcore.qt.R.string.open_with)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        dialog.show();
    }

    /**
     * Returns the installed versionName, or a fixed fallback string when the package lookup fails.
     * checkAppUpdate compares this value with the server's version by plain string equality, and
     * showUpdateDialog displays it as the current version.
     */
    @SuppressLint("StringFormatMatches")
    public final String getVersionName(Context context) {
        String version = StringTable.decode(-14559212072964L);
        try {
            version = String.format(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return version;
    }

    // Adds the latest traffic sample to today's totals and shows them while connected
    public void updateTraffic() {
        boolean isConnected = VpnController.isRunning();
        // TrafficCounter.read must return at least two values. Index 0 and index 1 are the two
        // numbers of the latest sample, and they are passed to TrafficStats.update before being
        // added to the stored totals.
        List<Long> list = TrafficCounter.read();
        long firstBytes = list.get(0);
        long secondBytes = list.get(1);
        TrafficStats.update(firstBytes, secondBytes);
        Calendar instance = Calendar.getInstance();
        // Today's date string, made with the pattern from StringTable, is what rolls the totals
        // over: it is compared with the date string stored in trafficPrefs.
        String today = new SimpleDateFormat(StringTable.decode(-13257836982276L)).format(instance.getTime());
        String savedDate = trafficPrefs.getString(StringTable.decode(-13313671557124L), StringTable.decode(-13360916197380L));
        SharedPreferences.Editor editor = trafficPrefs.edit();
        // On the same day, each new sample value is added to a stored running total and written
        // back, so a stored 500 plus a sample of 200 becomes 700. On a new day the whole file is
        // cleared and only the date is written, so the totals restart and this tick's sample is
        // not added.
        if (savedDate.equals(today)) {
            long savedFirst = trafficPrefs.getLong(StringTable.decode(-13386686001156L), 0L);
            long savedSecond = trafficPrefs.getLong(StringTable.decode(-13421045739524L), 0L);
            editor.putLong(StringTable.decode(-13463995412484L), secondBytes + savedFirst);
            editor.putLong(StringTable.decode(-13498355150852L), firstBytes + savedSecond);
        } else {
            editor.clear();
            editor.putString(StringTable.decode(-13541304823812L), today);
        }
        editor.apply();
        // apply updates the in-memory preferences at once, so the reads below already see the
        // totals just written. While disconnected the on-screen numbers are left as they are and
        // two totals are set to 0, so a later connection on the same day counts from zero.
        if (isConnected) {
            bytesOutView.setText(formatBytes(trafficPrefs.getLong(StringTable.decode(-13588549464068L), 0L)));
            bytesInView.setText(formatBytes(trafficPrefs.getLong(StringTable.decode(-13622909202436L), 0L)));
        } else {
            trafficPrefs.edit().putLong(StringTable.decode(-13665858875396L), 0L).apply();
            trafficPrefs.edit().putLong(StringTable.decode(-13700218613764L), 0L).apply();
        }
    }

    /**
     * Decrypts the downloaded config with ConfigStore.KEY only to read a message field for the
     * dialog. A bad key, corrupt text or missing field throws before any dialog is shown, and the
     * caller's catch handles it.
     */
    public final void showConfigUpdateDialog(String resultFile) throws GeneralSecurityException, JSONException {
        String decryptedResult = AESCrypt.decrypt(ConfigStore.KEY, resultFile);
        JSONObject jMessage = new JSONObject(decryptedResult);
        String message = jMessage.getString(StringTable.decode(-22934398300164L));
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringTable.decode(-22990232875012L));
        @SuppressLint("InflateParams") View layout = layoutInflater.inflate(org.tunnelcore.qt.R.layout.dialog_als, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView title = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        Button okbnt = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        title.setText(StringTable.decode(-23058952351748L));
        msgText.setText(message);
        okbnt.setText(StringTable.decode(-23153441632260L));
        final AlertDialog dialog = ab.create();
        // Outside taps do not dismiss this dialog, so the new config is written only through the
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        okbnt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            final String path = StringTable.decode(-32636729421828L);
                            File file = new File(getFilesDir(), path);
                            OutputStream outputStream = new FileOutputStream(file);
                            // Writes resultFile, the encrypted text exactly as downloaded, not
                            // decryptedResult, under getFilesDir. loadServers and loadPayloads
                            // then rebuild both spinner lists from config.
                            outputStream.write(resultFile.getBytes());
                            outputStream.flush();
                            outputStream.close();
                            loadServers();
                            loadPayloads();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        dialog.show();
    }

    /**
     * Opens a picker for a file of the type set below. The result returns to onActivityResult
     * under importRequestCode, where the content is copied into app storage and the app restarts.
     */
    public void openConfigFile() {
        Intent intent = new Intent(StringTable.decode(-23217866141700L));
        intent.setType(StringTable.decode(-23363895029764L));
        startActivityForResult(intent, importRequestCode);
    }

    /**
     * Expects startTimer to have created countDownTimer. Cancelling first and then persisting the
     * current timeLeftMillis keeps the saved value equal to the last tick, which restoreTimer
     * later resumes from.
     */
    public final void stopTimer() {

        countDownTimer.cancel();

        saveTimeLeft();
        timerRunning = false;
    }

    // Formats a byte count using binary units
    public final String formatBytes(final double v) {
        float val = (float) v;
        String suffix;
        float divisor;

        // Each band picks a suffix and a power-of-1024 divisor once the value reaches a decimal
        // threshold. For example, 5,000,000 is at least 1E06, so it is divided by 1,048,576 and
        // shown as about 4.77. 1,500 is at least 1000, so it is divided by 1024 and shown as about
        // 1.46.
        if (val >= 1E12F) {
            suffix = StringTable.decode(-24463406657540L);
            divisor = 1.0995116E12F;
        } else if (val >= 1E09F) {
            suffix = StringTable.decode(-24476291559428L);
            divisor = 1.0737418E09F;
        } else if (val >= 1E06F) {
            suffix = StringTable.decode(-24489176461316L);
            divisor = 1.048576E06F;
        } else {
            // Below 1000 no unit is chosen, and the value is formatted on its own with a
            // one-argument template.
            if (!(val >= 1000.0F)) {
                Object[] arr = { val };
                final String template = StringTable.decode(-24514946265092L);
                return String.format(template, arr);
            }
            suffix = StringTable.decode(-24502061363204L);
            divisor = 1024.0F;
        }

        Object[] arr = { val / divisor, suffix };
        final String template = StringTable.decode(-24536421101572L);
        return String.format(template, arr);
    }

    /**
     * Empties every key in the preferences file named here, not a single value. The countdown's
     * onFinish calls it right after stopTimer.
     */
    public final void clearSavedTime() {
        SharedPreferences preferences = getSharedPreferences(StringTable.decode(-27096221609988L), MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Reads the stored remaining time, or 0 when absent, into both timeLeftMillis and
     * addedTimeMillis, then redraws the timer text. It does not change a countdown that is already
     * running.
     */
    public final void loadSavedTime() {
        SharedPreferences mPrefs = getSharedPreferences(StringTable.decode(-26761214160900L), MODE_PRIVATE);
        timeLeftMillis = addedTimeMillis = mPrefs.getLong(StringTable.decode(-26782688997380L), 0L);

        updateTimerText();
    }

    /**
     * Flips between two theme values stored through AppPrefs and applies the matching night mode.
     * recreate rebuilds the activity, so onDestroy and onCreate run again under the new theme.
     */
    public void darkModes(View v) {
        if (new AppPrefs(this).getTheme().equals(StringTable.decode(-9413841252356L))) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            new AppPrefs(this).setTheme(StringTable.decode(-9426726154244L));
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            new AppPrefs(this).setTheme(StringTable.decode(-9443906023428L));
        }
        recreate();
    }

    /**
     * Shows a non-cancelable dialog with the current and offered versions. When the title equals
     * one fixed string, the link row and the button are hidden. Otherwise the button dismisses the
     * dialog and opens linkUpdate in a chooser.
     */
    public final void showUpdateDialog(String tittle, String body, String linkUpdate, String version) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringTable.decode(-15048838344708L));
        @SuppressLint("InflateParams") View layout = layoutInflater.inflate(org.tunnelcore.qt.R.layout.karl_appupdate, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titleTextView = layout.findViewById(org.tunnelcore.qt.R.id.happTextView1);
        TextView bodyTextView = layout.findViewById(org.tunnelcore.qt.R.id.happTextView2);
        TextView currentTV = layout.findViewById(org.tunnelcore.qt.R.id.happTextView3);
        LinearLayout id1 = layout.findViewById(org.tunnelcore.qt.R.id.happLinearLayout1);
        Button okBtn = layout.findViewById(org.tunnelcore.qt.R.id.hdevButton1);
        titleTextView.setText(tittle);
        bodyTextView.setText(body);
        String currentString = StringTable.decode(-15117557821444L) + getVersionName(this) + StringTable.decode(-15194867232772L) + version;
        currentTV.setText(currentString);
        if (tittle.equals(StringTable.decode(-15272176644100L))) {
            id1.setVisibility(View.GONE);
            okBtn.setVisibility(View.GONE);
        } else {
            id1.setVisibility(View.VISIBLE);
            okBtn.setVisibility(View.VISIBLE);
        }
        final AlertDialog dialog = ab.create();
        dialog.setCancelable(false);
        dialog.show();
        okBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent(StringTable.decode(-30871497863172L), Uri.parse(linkUpdate));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(intent, getText(org.tunnelcore.qt.R.string.open_with)));
                    }
                }
        );
    }

    // Schedules a relaunch of this activity one second from now and closes it
    public final void restartApp() {
        // The fixed request code 123456 together with FLAG_CANCEL_CURRENT means a second restart
        // replaces any pending one instead of adding another. Android 12 (API level S) and later
        // require an explicit mutability flag on a PendingIntent, hence FLAG_IMMUTABLE on those
        // versions.
        final Context context = this;
        final int TIMER = 123456;
        final int flag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT;
        Intent mInt = new Intent(context, MainActivity.class);
        PendingIntent mPendingIntent = PendingIntent.getActivity(context, TIMER, mInt, flag);

        AlarmManager mgr = (AlarmManager) context.getSystemService(StringTable.decode(-23192096337924L));
        // Unlike RTC_WAKEUP, RTC does not wake a sleeping device, so the relaunch may wait until
        // the device is awake. finish then closes this instance, so the alarm starts a fresh one.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, mPendingIntent);
        finish();
    }

    /**
     * Runs UpdateChecker and parses its result as JSON. Any difference between the server's
     * version string and getVersionName, older or newer, opens showUpdateDialog after one field is
     * saved to default preferences. JSON and other errors are swallowed, so a bad response shows
     * nothing.
     */
    public void checkAppUpdate() {
        new UpdateChecker(this, new UpdateChecker.Callback() {
            @Override
            public void onStart() {}

            @Override
            public void onResult(String result) {
                SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                try {
                    JSONObject json = new JSONObject(result);
                    String currentVersion = json.getString(StringTable.decode(-33632677892L));
                    String version = getVersionName(MainActivity.this);

                    if (!currentVersion.equals(version)) {
                        try {
                            mPrefs.edit().putString(StringTable.decode(-80877318148L), json.getString(StringTable.decode(-141006860292L))).apply();
                            final String text1 = StringTable.decode(-196841435140L);
                            String body = json.getString(StringTable.decode(-299920650244L));
                            String linkUpdate = json.getString(StringTable.decode(-355755225092L));
                            String version2 = json.getString(StringTable.decode(-385819996164L));
                            showUpdateDialog(text1, body, linkUpdate, version2);
                        } catch (JSONException ignore) {
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(String error) {}
        }).execute();
    }

    /**
     * Loads the saved remaining time, then starts the countdown only if VpnController reports one
     * particular state and no countdown is running. Setting timerRestored makes onResume do this
     * once per instance.
     */
    public final void restoreTimer() {
        loadSavedTime();
        final String state = VpnController.getState();

        if (StringTable.decode(-26984552460292L).equals(state) && !timerRunning) {
            startTimer();
        }

        timerRestored = true;
    }

    /**
     * Shows config.getSshInfo in the shared dialog_als layout. Outside taps do not close it; the
     * button dismisses it.
     */
    public void showSshInfo() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View layout = layoutInflater.inflate(org.tunnelcore.qt.R.layout.dialog_als, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        Button okBtn = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        titulo.setText(StringTable.decode(-14881334620164L));
        msgText.setText(config.getSshInfo());
        okBtn.setText(StringTable.decode(-14945759129604L));
        final AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        okBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Writes timeLeftMillis with apply, so the disk write happens in the background. onTick calls
     * this once a second, and stopTimer and checkFreeTime call it as well.
     */
    public final void saveTimeLeft() {
        SharedPreferences mPrefs = getSharedPreferences(StringTable.decode(-27027502133252L), MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putLong(StringTable.decode(-27048976969732L), timeLeftMillis);
        mEditor.apply();
    }

    /**
     * The same dialog as showSshInfo, filled from config.getSslInfo instead.
     */
    public void showSslInfo() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View layout = layoutInflater.inflate(org.tunnelcore.qt.R.layout.dialog_als, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        Button okBtn = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        titulo.setText(StringTable.decode(-14967233966084L));
        msgText.setText(config.getSslInfo());
        okBtn.setText(StringTable.decode(-15027363508228L));
        final AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        okBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Encrypts the config built from default preferences, writes it under getFilesDir, and reloads
     * the server list so a newly added server appears in the spinner. Any exception is printed and
     * the reload is skipped.
     */
    public void saveServerConfig() {
        try {
            final String path = StringTable.decode(-14499082530820L);
            File file = new File(getFilesDir(), path);
            OutputStream outputStream = new FileOutputStream(file);
            outputStream.write(encryptServerConfig().getBytes());
            outputStream.flush();
            outputStream.close();
            loadServers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores both spinner positions with one editor for restoreSpinnerPositions to read back.
     * lockInputs calls this when connected, and onResume calls it too.
     */
    public final void saveSpinnerPositions() {
        prefsEditor = appPrefs.getPrefs().edit();
        int serverPosition = serverSpinner.getSelectedItemPosition();
        int payloadPosition = payloadSpinner.getSelectedItemPosition();
        prefsEditor.putInt(StringTable.decode(-27564373045252L), serverPosition);
        prefsEditor.putInt(StringTable.decode(-27645977423876L), payloadPosition);
        prefsEditor.apply();
    }

    /**
     * Missing keys give position 0. The spinners must already hold their adapters' data, which is
     * why setupViews calls this after loadServers and loadPayloads.
     */
    public final void restoreSpinnerPositions() {
        SharedPreferences preferences = appPrefs.getPrefs();
        serverSpinner.setSelection(preferences.getInt(StringTable.decode(-27396869320708L), 0));
        payloadSpinner.setSelection(preferences.getInt(StringTable.decode(-27478473699332L), 0));
    }

    /**
     * The button text defaults to stop. When VpnController's state equals one fixed value, the
     * button is enabled and handleConnected runs. Otherwise it shows start only when the tunnel is
     * not running. A null button is skipped entirely.
     */
    public void updateStartButton(Button dynamicButton, Activity activity) {
        String state = VpnController.getState();
        boolean isConnected = VpnController.isRunning();

        if (dynamicButton != null) {
            int txtStatus = org.tunnelcore.qt.R.string.stop;
            if (StringTable.decode(-24184233783300L).equals(state)) {
                dynamicButton.setEnabled(true);
                handleConnected();
            } else {
                if (!isConnected) {
                    txtStatus = org.tunnelcore.qt.R.string.start;
                }
                dynamicButton.setEnabled(true);
            }
            dynamicButton.setText(txtStatus);
        }
    }

    /**
     * Adds duration to the current remaining time in storage, then reloads it into the fields.
     * With 600,000 ms left and a duration of 1,200,000, it stores 1,800,000, and loadSavedTime
     * sets both timeLeftMillis and addedTimeMillis to that value. A running CountDownTimer keeps
     * its old length until it is restarted.
     */
    public final void addTime(long duration) {
        SharedPreferences mPrefs = getSharedPreferences(StringTable.decode(-26915832983556L), MODE_PRIVATE);
        addedTimeMillis = duration;
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putLong(StringTable.decode(-26937307820036L), timeLeftMillis + addedTimeMillis);
        mEditor.apply();
        loadSavedTime();
    }

    /**
     * Asks the Play review API for a ReviewInfo in the background. On success it is stored for
     * launchReview; on failure reviewInfo keeps its previous value.
     */
    public final void requestReview() {
        reviewManager = ReviewManagerFactory.create(this);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
        });
    }

    /**
     * Shows an indefinite snackbar whose action calls completeUpdate to install an update that has
     * finished downloading.
     */
    public final void showUpdateSnackbar() {
        final String idartbar = StringTable.decode(-27362509582340L);
        final String gestinstallMsg = StringTable.decode(-27289495138308L);
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), gestinstallMsg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(idartbar, view -> appUpdateManager.completeUpdate());
        snackbar.show();
    }

    /**
     * Converts a stored millisecond value to whole hours by integer division. Above 25 hours it
     * shows a dialog with just a dismiss button. 93,600,000 ms is 93,600 s, which is 26 h, so the
     * dialog shows. 90,000,000 ms is exactly 25 h, so it takes the other branch.
     */
    public final void checkFreeTime() {
        int time_seconds = (int) (getSharedPreferences(StringTable.decode(-26185688543236L), MODE_PRIVATE).getLong(StringTable.decode(-26207163379716L), 0L) / 1000L);
        int hours = (time_seconds / 60) / 60;
        final int revewHours = 25;
        if (hours > revewHours) {
            final String msgReview = StringTable.decode(-26254408019972L);
            final String btnRateUs = StringTable.decode(-26550760763396L);
            final String cancelStr = StringTable.decode(-26610890305540L);
            new AlertDialog.Builder(this)
                    .setMessage(msgReview)
                    .setTitle(btnRateUs)
                    .setNegativeButton(cancelStr, null)
                    .create()
                    .show();
        } else {
            final String useraddfreeTime = StringTable.decode(-26649545011204L);
            // A value of 1 under this key in defaultPrefs means a bonus is waiting. Its length is
            // read from a second key and added, restarting the countdown if one is running so the
            // new total takes effect. A third key is then set to 0 and the remaining time saved.
            if (defaultPrefs.getLong(useraddfreeTime, 0L) == 1L) {
                final String keyAddfreeTime = StringTable.decode(-26683904749572L);
                long add_time = defaultPrefs.getLong(keyAddfreeTime, 0L);
                if (timerRunning) {
                    addTimeAndRestart(add_time);
                } else {
                    addTime(add_time);
                }
                final String keyTempAddfree = StringTable.decode(-26726854422532L);
                defaultPrefs.edit().putLong(keyTempAddfree, 0L).apply();
                saveTimeLeft();
            }
        }
    }

    /**
     * Shows the loaded interstitial. When none is ready, it starts a load instead, so nothing is
     * shown on that call.
     */
    public final void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            loadInterstitial();
        }
    }

    /**
     * Runs from the rewarded ad's reward callback. When the stored value is past the same 25-hour
     * limit as checkFreeTime, a dialog is shown instead. Otherwise 7,200,000 ms (2 hours) are
     * added, and the countdown is stopped and rebuilt so its new length counts.
     */
    public final void onRewardEarned() {
        int onSeconds = (int) (getSharedPreferences(StringTable.decode(-25717537107972L), MODE_PRIVATE).getLong(StringTable.decode(-25739011944452L), 0L) / 1000L);
        int hours = (onSeconds / 60) / 60;
        final int reviewHours = 25;
        if (hours > reviewHours) {
            final String noCoinsMsg = StringTable.decode(-25786256584708L);
            final String txtButton1 = StringTable.decode(-26086904295428L);
            final String txtButton2 = StringTable.decode(-26147033837572L);
            new AlertDialog.Builder(this)
                    .setMessage(noCoinsMsg)
                    .setTitle(txtButton1)
                    .setNegativeButton(txtButton2, null)
                    .create()
                    .show();
        } else {
            addTime(7200000L);
            if (timerRunning) {
                stopTimer();
            }
            startTimer();
        }
    }

    /**
     * Opens an InputDialog whose submitted text replaces the custom payload field; cancelling
     * leaves it unchanged. The drawer opens this only when auto setup is on at position 1.
     */
    public final void showPayloadGenerator() {
        InputDialog dialog = new InputDialog(this);
        String hint = StringTable.decode(-25580098154500L);
        dialog.setPositiveButton(hint, new InputDialog.OnSubmit() {
            @Override
            public void onSubmit(String text) {
                customPayloadEdit.setText(text);
            }
        });
        String hint2 = StringTable.decode(-25618752860164L);
        dialog.setNegativeButton(hint2, new InputDialog.OnCancel() {
            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * A CountDownTimer's length is fixed when it is created. After addTime, the running countdown
     * is therefore stopped, which saves the refreshed time, and a new one is built from the
     * updated timeLeftMillis.
     */
    public final void addTimeAndRestart(long tempo) {
        addTime(tempo);
        if (timerRunning) {
            stopTimer();
        }
        startTimer();
    }

    /**
     * Returns at once if no rewarded ad has loaded. Both dismissal and show failure drop the
     * reference, so the next reward needs a new load from showRewardedDialog. The reward itself is
     * handled by onRewardEarned.
     */
    public final void showRewardedAd() {
        if (rewardedAd == null) {
            return;
        }
        rewardedAd.setFullScreenCallback(new FullScreenCallback() {
            @Override
            public void onAdDismissed() {
                rewardedAd = null;
            }

            @Override
            public void onAdFailedToShow(AdError error) {
                rewardedAd = null;
            }

            @Override
            public void onAdShown() {
            }
        });
        rewardedAd.show(this, rewardItem -> onRewardEarned());
    }

    /**
     * Appends the new server to the JSON array kept in default preferences. saveConfigToPrefs runs
     * first so those preferences hold the current config before the append. saveServerConfig then
     * rebuilds, encrypts and writes the whole config and reloads the spinner. A malformed stored
     * array shows its error in a toast.
     */
    public void showAddServerDialog() {
        ServerDialog serverDialog = new ServerDialog(this);
        serverDialog.init();
        serverDialog.setOnServerAdded(new Item() {
            @Override
            public void onItem(JSONObject json) {
                try {
                    saveConfigToPrefs();
                    JSONArray serversJArray = new JSONArray(defaultPrefs.getString(StringTable.decode(-3894808276996L), StringTable.decode(-3929168015364L)));
                    serversJArray.put(json);
                    defaultPrefs.edit().putString(StringTable.decode(-3942052917252L), serversJArray.toString()).apply();
                    saveServerConfig();
                } catch (JSONException e) {
                    Toast.makeText(MainActivity.this.getBaseContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
        serverDialog.show();
    }

    /**
     * When the tunnel is running, it stops it through PermissionHelper. Otherwise it asks for VPN
     * consent and then clears the log if that option is on. When consent was already granted,
     * requestVpnPermission has run the start path before the log is cleared.
     */
    public void toggleVpn(Activity activity) {
        if (VpnController.isRunning()) {
            PermissionHelper.stop(activity);
        } else {
            requestVpnPermission();
            clearLogsIfEnabled();
        }
    }

    public final void clearLogsIfEnabled() {
        if (appPrefs.isClearLogsEnabled()) {
            VpnController.clearLog();
        }
    }

    /**
     * Does nothing until requestReview has stored a ReviewInfo. The completion result is ignored
     * because the Play review API does not report whether the user left a review.
     */
    public final void launchReview() {
        ReviewInfo mInfo = reviewInfo;
        if (mInfo != null) {
            reviewManager.launchReviewFlow(this, mInfo).addOnCompleteListener(task -> {});
        }
    }

    /**
     * Vibration stays on unless the preference is explicitly false. It gives one 200 ms pulse.
     */
    public final void vibrateShort() {
        SharedPreferences sp_check = PreferenceManager.getDefaultSharedPreferences(this);
        final String key = StringTable.decode(-23381074898948L);
        if (sp_check.getBoolean(key, true)) {
            final String vib_key = StringTable.decode(-23415434637316L);
            Vibrator v = (Vibrator) getSystemService(vib_key);
            v.vibrate(200L);
        }
    }

    /**
     * Builds a countdown from the current timeLeftMillis with one-second ticks. Each tick stores
     * the remaining time, persists it and redraws the text, so losing the process between ticks
     * costs about a second at most. timerRunning is set before the countdown starts.
     */
    public final void startTimer() {
        countDownTimer = new CountDownTimer(timeLeftMillis, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftMillis = millisUntilFinished;
                saveTimeLeft();
                updateTimerText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                stopTimer();
                clearSavedTime();
                // Sends SocksHttpService.ACTION_STOP through LocalBroadcastManager. This is what ends
                // the tunnel when the time runs out.
                Intent mIntent = new Intent(SocksHttpService.ACTION_STOP);
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(mIntent);
            }

        };
        timerRunning = true;
        countDownTimer.start();
    }

    /**
     * Starts from a JSON object stored as a string in default preferences. It adds three strings
     * plus the server and payload arrays, all read from default preferences. Any malformed JSON
     * returns null instead of a partial object.
     */
    public final JSONObject buildServerConfig() {
        String base = defaultPrefs.getString(StringTable.decode(-13966506586116L), StringTable.decode(-13996571357188L));
        try {
            JSONArray serversArray = new JSONArray(defaultPrefs.getString(StringTable.decode(-14009456259076L), StringTable.decode(-14043815997444L)));
            JSONArray payloadsArray = new JSONArray(defaultPrefs.getString(StringTable.decode(-14056700899332L), StringTable.decode(-14095355604996L)));
            return new JSONObject(base)
                    .put(StringTable.decode(-14108240506884L), defaultPrefs.getString(StringTable.decode(-14142600245252L), StringTable.decode(-14176959983620L)))
                    .put(StringTable.decode(-14181254950916L), defaultPrefs.getString(StringTable.decode(-14237089525764L), StringTable.decode(-14292924100612L)))
                    .put(StringTable.decode(-14297219067908L), defaultPrefs.getString(StringTable.decode(-14357348610052L), StringTable.decode(-14417478152196L)))
                    .put(StringTable.decode(-14421773119492L), serversArray)
                    .put(StringTable.decode(-14456132857860L), payloadsArray);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Uses the running flag to guard stopTimer, which needs countDownTimer to exist.
     * onStateChanged calls this so an unknown-level event does not depend on a countdown being
     * present.
     */
    public final void stopTimerIfRunning() {
        if (timerRunning) {
            stopTimer();
        }
    }

    /**
     * When the DNS checkbox is checked, two DNS preferences are written, customText is refreshed,
     * and the toast view shows the title and body with a fade-in for 3000 ms. When unchecked, the
     * title and body are not displayed; the DNS preference is turned off and customText refreshed
     * instead. Many callers use this for notices, so the checkbox state decides whether those
     * notices appear.
     */
    public void showMessage(final String title_msg, final String body_msg) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (useDnsCheck.isChecked()) {
            sharedPrefs.edit().putBoolean(StringTable.decode(-21920786018308L), true).apply();
            sharedPrefs.edit().putString(StringTable.decode(-21968030658564L), StringTable.decode(-22002390396932L)).apply();
            customText.setText(sharedPrefs.getString(StringTable.decode(-22075404840964L), StringTable.decode(-22109764579332L)));
            final int animation_time = 3000;
            Animation fadein_anim = AnimationUtils.loadAnimation(getApplicationContext(), org.tunnelcore.qt.R.anim.abc_fade_in);
            toastView.setVisibility(View.VISIBLE);
            toastTitle.setText(title_msg);
            toastMessage.setText(body_msg);
            // The checkbox label text, not a stored value, decides which DNS flags and strings are
            // written here.
            if (useDnsCheck.getText().toString().equals(StringTable.decode(-22187073990660L))) {
                sharedPrefs.edit().putBoolean(StringTable.decode(-22260088434692L), false).apply();
                sharedPrefs.edit().putBoolean(StringTable.decode(-22311628042244L), true).apply();
                sharedPrefs.edit().putBoolean(StringTable.decode(-22358872682500L), false).apply();
                sharedPrefs.edit().putString(StringTable.decode(-22410412290052L), StringTable.decode(-22466246864900L)).apply();
                sharedPrefs.edit().putString(StringTable.decode(-22500606603268L), StringTable.decode(-22556441178116L)).apply();
            }

            // Tapping the message sets one of three flag combinations chosen by the checkbox
            // label, then opens CustomDNS. The toast stays visible until the delayed hide runs.
            toastMessage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (useDnsCheck.getText().toString().equals(StringTable.decode(-31112016031748L))) {
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31189325443076L), true).apply();
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31240865050628L), false).apply();
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31288109690884L), false).apply();
                            } else if (useDnsCheck.getText().toString().equals(StringTable.decode(-31339649298436L))) {
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31412663742468L), false).apply();
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31464203350020L), true).apply();
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31511447990276L), false).apply();
                                sharedPrefs.edit().putString(StringTable.decode(-31562987597828L), StringTable.decode(-31618822172676L)).apply();
                                sharedPrefs.edit().putString(StringTable.decode(-31653181911044L), StringTable.decode(-31709016485892L)).apply();
                            } else if (useDnsCheck.getText().toString().equals(StringTable.decode(-31743376224260L))) {
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31820685635588L), false).apply();
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31872225243140L), false).apply();
                                sharedPrefs.edit().putBoolean(StringTable.decode(-31919469883396L), true).apply();
                            }

                            Intent intent = new Intent(MainActivity.this, CustomDNS.class);
                            startActivity(intent);

                            toastView.setVisibility(View.VISIBLE);
                        }
                    }
            );
            // A new Handler on the UI thread hides the toast view after 3000 ms, the
            // animation_time above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toastView.setVisibility(View.GONE);
                }
            }, animation_time);

            toastView.startAnimation(fadein_anim);
        } else {
            sharedPrefs.edit().putBoolean(StringTable.decode(-22590800916484L), false).apply();
            sharedPrefs.edit().putString(StringTable.decode(-22638045556740L), StringTable.decode(-22672405295108L)).apply();
            customText.setText(sharedPrefs.getString(StringTable.decode(-22749714706436L), StringTable.decode(-22784074444804L)));
        }
    }

    /**
     * Passes showMsgs to ServerUpdateChecker and handles its result. Text without a certain marker
     * is treated as encrypted config: it is decrypted and checked with verifyConfig, and a match
     * opens showConfigUpdateDialog. When showMsgs is true, as in the setupViews call, the other
     * messages are skipped. The drawer call passes false so they appear.
     */
    public final void checkServerUpdate(boolean showMsgs) {
        ServerUpdateChecker checker = new ServerUpdateChecker(this, new ServerUpdateChecker.Callback() {
            @Override
            public void onResult(final String result) {
                try {
                    if (!result.contains(StringTable.decode(-3976412655620L))) {
                        String dec = AESCrypt.decrypt(ConfigStore.KEY, result);

                        // verifyConfig reads the decrypted JSON, while showConfigUpdateDialog
                        // receives the encrypted text and decrypts it again itself.
                        if (verifyConfig(dec)) {
                            showConfigUpdateDialog(result);
                            return;
                        }
                        if (showMsgs) {
                            return;
                        }
                        showMessage(StringTable.decode(-4070901936132L), StringTable.decode(-4199750955012L));
                    } else {
                        // When the first marker is present, a message is shown only if a second
                        // marker is also present and showMsgs is false.
                        if (!result.contains(StringTable.decode(-4204045922308L)) || showMsgs) {
                            return;
                        }
                        String txt2 = StringTable.decode(-4298535202820L);
                        String txt3 = StringTable.decode(-4646427553796L);
                        showMessage(txt2, txt3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        checker.check(showMsgs);
    }

    /**
     * The pattern {0, 100, 100, 100} means no delay, 100 ms on, 100 ms off, 100 ms on. The -1
     * index plays it once without repeating.
     */
    public final void vibratePattern() {
        SharedPreferences sp_check = PreferenceManager.getDefaultSharedPreferences(this);
        final String key = StringTable.decode(-23454089342980L);
        if (sp_check.getBoolean(key, true)) {
            final long[] milis_vibrate = {
                    0L,
                    100L,
                    100L,
                    100L
            };
            final String vib_key = StringTable.decode(-23488449081348L);
            final int noRepeat = -1;
            Vibrator v = (Vibrator) getSystemService(vib_key);
            v.vibrate(milis_vibrate, noRepeat);
        }
    }

    /**
     * Splits timeLeftMillis into hour, minute and second parts, each with the larger units
     * subtracted. 5,025,000 ms gives 1 h 23 min 45 s. Whole days are removed from the hour part,
     * so 90,000,000 ms (25 h) gives an hour part of 1.
     */
    public final void updateTimerText() {
        long millisTillFinished = timeLeftMillis;
        String hms = String.format(StringTable.decode(-26829933637636L), 9999999999999999L, TimeUnit.MILLISECONDS.toHours(millisTillFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisTillFinished)), TimeUnit.MILLISECONDS.toMinutes(millisTillFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisTillFinished)), TimeUnit.MILLISECONDS.toSeconds(millisTillFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisTillFinished)));
        timerText.setText(hms);
    }

    /**
     * Inflates the layout, binds the views, fills the edit boxes from prefs, and wires the
     * spinners, switch, drawer and buttons. It then sets the first visibility from the saved
     * auto-setup flag and mode. config and both list adapters are created here, so loadServers,
     * loadPayloads and refreshState depend on it having run.
     */
    public final void setupViews() {
        setContentView(org.tunnelcore.qt.R.layout.activity_main_drawer);
        toolbar = findViewById(org.tunnelcore.qt.R.id.toolbar_main);
        setSupportActionBar(toolbar);
        // prefs is assigned here as well as in onCreate, because onCreate calls setupViews before
        // its own assignment.
        prefs = appPrefs.getPrefs();
        final SharedPreferences.Editor editor = prefs.edit();
        SharedPreferences preferences = appPrefs.getPrefs();

        addTimeButton = findViewById(org.tunnelcore.qt.R.id.btnAddTime);
        addTimeButton.setOnClickListener(this);
        timerText = findViewById(org.tunnelcore.qt.R.id.timerTextView);
        bytesInView = findViewById(org.tunnelcore.qt.R.id.bytes_in);
        bytesOutView = findViewById(org.tunnelcore.qt.R.id.bytes_out);
        useDnsCheck = findViewById(org.tunnelcore.qt.R.id.useDns);
        // Starts unchecked here; refreshState later sets the real checked state from default
        // preferences.
        useDnsCheck.setChecked(false);
        toastTitle = findViewById(org.tunnelcore.qt.R.id.toastxt);
        toastMessage = findViewById(org.tunnelcore.qt.R.id.btntoastxt);
        final float twelve_size = 12.0F;
        toastTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, twelve_size);
        toastMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, twelve_size);
        toastView = findViewById(org.tunnelcore.qt.R.id.htoRelativeLayout1);
        toastView.setVisibility(View.GONE);
        customText = findViewById(org.tunnelcore.qt.R.id.customP);
        drawerLayout = findViewById(org.tunnelcore.qt.R.id.drawer);
        navigationView = findViewById(org.tunnelcore.qt.R.id.navigation);
        startButton = findViewById(org.tunnelcore.qt.R.id.activity_starterButtonMain);

        // Installs a permit-all thread policy on the UI thread, so disk or network calls made
        // there raise no StrictMode violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        AdsInitializer.initialize(this, new InitListener() {
            @Override
            public void onInitComplete(InitStatus initStatus) {
                // Initialization complete
            }
        });

        saveSettings();

        payloadLayout = findViewById(org.tunnelcore.qt.R.id.payloadLayout);
        sniLayout = findViewById(org.tunnelcore.qt.R.id.sniLayout);
        customPayloadEdit = findViewById(org.tunnelcore.qt.R.id.edCustomPayload);
        // Each edit box is prefilled from prefs. saveSettings writes the typed values back for
        // whichever mode uses them.
        customPayloadEdit.setText(prefs.getString(StringTable.decode(-12020886401028L), StringTable.decode(-12063836073988L)));
        customSslEdit = findViewById(org.tunnelcore.qt.R.id.edCustomSSL);
        customSslEdit.setText(prefs.getString(StringTable.decode(-12068131041284L), StringTable.decode(-12106785746948L)));
        sslPayloadLayout = findViewById(org.tunnelcore.qt.R.id.sslpayloadLayout);
        sniPayloadLayout = findViewById(org.tunnelcore.qt.R.id.snipayloadLayout);
        sslPayloadEdit = findViewById(org.tunnelcore.qt.R.id.sslCustomPayload);
        sslPayloadEdit.setText(prefs.getString(StringTable.decode(-12111080714244L), StringTable.decode(-12179800190980L)));
        sniEdit = findViewById(org.tunnelcore.qt.R.id.sniCustomSSL);
        sniEdit.setText(prefs.getString(StringTable.decode(-12184095158276L), StringTable.decode(-12252814635012L)));
        dnsLayout = findViewById(org.tunnelcore.qt.R.id.DnsLayout);
        dnsEdit = findViewById(org.tunnelcore.qt.R.id.textDns);
        dnsEdit.setText(prefs.getString(StringTable.decode(-12257109602308L), StringTable.decode(-12295764307972L)));
        sshSpoofLayout = findViewById(org.tunnelcore.qt.R.id.sshspoof);
        sslSpoofLayout = findViewById(org.tunnelcore.qt.R.id.sslspoof);
        spoofPayloadEdit = findViewById(org.tunnelcore.qt.R.id.payspoof);
        spoofPayloadEdit.setText(prefs.getString(StringTable.decode(-12300059275268L), StringTable.decode(-12364483784708L)));
        spoofSniEdit = findViewById(org.tunnelcore.qt.R.id.snispoof);
        spoofSniEdit.setText(prefs.getString(StringTable.decode(-12368778752004L), StringTable.decode(-12428908294148L)));
        ripSpoofLayout = findViewById(org.tunnelcore.qt.R.id.rpspoof);
        spoofRipEdit = findViewById(org.tunnelcore.qt.R.id.ripspoof);
        spoofRipEdit.setText(prefs.getString(StringTable.decode(-12433203261444L), StringTable.decode(-12480447901700L)));

        setupSpinner = findViewById(org.tunnelcore.qt.R.id.setupSpinner);
        SetupAdapter setupAdapter = new SetupAdapter(this, org.tunnelcore.qt.R.id.setupSpinner, setupModes);

        setupSpinner.setAdapter(setupAdapter);

        // The selection is restored before the listener is attached. The listener and the two
        // switch blocks further down then apply the visibility for that position.
        setupSpinner.setSelection(prefs.getInt(StringTable.decode(-12484742868996L), 0));

        // Each selection stores its index and shows only the inputs that mode uses. Position 1
        // shows the custom payload, 2 custom SSL and SNI, 3 SSL payload and SNI, 4 the three spoof
        // fields, 5 DNS, and 0 and 6 none. Position 0 also writes 1 to a second key. Position 6
        // shows a stored message and locks the spinner when a flag is set.
        setupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                prefs.edit().putInt(StringTable.decode(-35252364505092L), i).apply();
                switch (i) {
                    case 0:

                        prefs.edit().putInt(StringTable.decode(-35291019210756L), 1).apply();

                        customPayloadEdit.setVisibility(View.GONE);
                        customSslEdit.setVisibility(View.GONE);
                        payloadLayout.setVisibility(View.GONE);
                        sniLayout.setVisibility(View.GONE);

                        messageLayout.setVisibility(View.GONE);
                        sslPayloadEdit.setVisibility(View.GONE);
                        sniEdit.setVisibility(View.GONE);
                        sslPayloadLayout.setVisibility(View.GONE);
                        sniPayloadLayout.setVisibility(View.GONE);

                        dnsLayout.setVisibility(View.GONE);
                        dnsEdit.setVisibility(View.GONE);

                        sshSpoofLayout.setVisibility(View.GONE);
                        spoofPayloadEdit.setVisibility(View.GONE);
                        sslSpoofLayout.setVisibility(View.GONE);
                        spoofSniEdit.setVisibility(View.GONE);
                        ripSpoofLayout.setVisibility(View.GONE);
                        spoofRipEdit.setVisibility(View.GONE);

                        break;
                    case 1:

                        customPayloadEdit.setVisibility(View.VISIBLE);
                        customSslEdit.setVisibility(View.GONE);
                        payloadLayout.setVisibility(View.VISIBLE);

                        sniLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.GONE);
                        sslPayloadEdit.setVisibility(View.GONE);
                        sniEdit.setVisibility(View.GONE);
                        sslPayloadLayout.setVisibility(View.GONE);
                        sniPayloadLayout.setVisibility(View.GONE);

                        dnsLayout.setVisibility(View.GONE);
                        dnsEdit.setVisibility(View.GONE);

                        sshSpoofLayout.setVisibility(View.GONE);
                        spoofPayloadEdit.setVisibility(View.GONE);
                        sslSpoofLayout.setVisibility(View.GONE);
                        spoofSniEdit.setVisibility(View.GONE);
                        ripSpoofLayout.setVisibility(View.GONE);
                        spoofRipEdit.setVisibility(View.GONE);
                        break;
                    case 2:

                        customPayloadEdit.setVisibility(View.GONE);
                        customSslEdit.setVisibility(View.VISIBLE);
                        payloadLayout.setVisibility(View.GONE);

                        sniLayout.setVisibility(View.VISIBLE);
                        messageLayout.setVisibility(View.GONE);
                        sslPayloadEdit.setVisibility(View.GONE);
                        sniEdit.setVisibility(View.GONE);
                        sslPayloadLayout.setVisibility(View.GONE);
                        sniPayloadLayout.setVisibility(View.GONE);

                        dnsLayout.setVisibility(View.GONE);
                        dnsEdit.setVisibility(View.GONE);

                        sshSpoofLayout.setVisibility(View.GONE);
                        spoofPayloadEdit.setVisibility(View.GONE);
                        sslSpoofLayout.setVisibility(View.GONE);
                        spoofSniEdit.setVisibility(View.GONE);
                        ripSpoofLayout.setVisibility(View.GONE);
                        spoofRipEdit.setVisibility(View.GONE);
                        break;
                    case 3:

                        customPayloadEdit.setVisibility(View.GONE);
                        customSslEdit.setVisibility(View.GONE);
                        payloadLayout.setVisibility(View.GONE);
                        sniLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.GONE);
                        sslPayloadEdit.setVisibility(View.VISIBLE);
                        sniEdit.setVisibility(View.VISIBLE);
                        sslPayloadLayout.setVisibility(View.VISIBLE);
                        sniPayloadLayout.setVisibility(View.VISIBLE);

                        dnsLayout.setVisibility(View.GONE);
                        dnsEdit.setVisibility(View.GONE);

                        sshSpoofLayout.setVisibility(View.GONE);
                        spoofPayloadEdit.setVisibility(View.GONE);
                        sslSpoofLayout.setVisibility(View.GONE);
                        spoofSniEdit.setVisibility(View.GONE);
                        ripSpoofLayout.setVisibility(View.GONE);
                        spoofRipEdit.setVisibility(View.GONE);
                        break;
                    case 4:

                        customPayloadEdit.setVisibility(View.GONE);
                        customSslEdit.setVisibility(View.GONE);
                        payloadLayout.setVisibility(View.GONE);
                        sniLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.GONE);
                        sslPayloadEdit.setVisibility(View.GONE);
                        sniEdit.setVisibility(View.GONE);
                        sslPayloadLayout.setVisibility(View.GONE);
                        sniPayloadLayout.setVisibility(View.GONE);

                        dnsLayout.setVisibility(View.GONE);
                        dnsEdit.setVisibility(View.GONE);

                        sshSpoofLayout.setVisibility(View.VISIBLE);
                        spoofPayloadEdit.setVisibility(View.VISIBLE);
                        sslSpoofLayout.setVisibility(View.VISIBLE);
                        spoofSniEdit.setVisibility(View.VISIBLE);
                        ripSpoofLayout.setVisibility(View.VISIBLE);
                        spoofRipEdit.setVisibility(View.VISIBLE);
                        break;
                    case 5:

                        customPayloadEdit.setVisibility(View.GONE);
                        customSslEdit.setVisibility(View.GONE);
                        payloadLayout.setVisibility(View.GONE);
                        sniLayout.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.GONE);
                        sslPayloadEdit.setVisibility(View.GONE);
                        sniEdit.setVisibility(View.GONE);
                        sslPayloadLayout.setVisibility(View.GONE);
                        sniPayloadLayout.setVisibility(View.GONE);

                        dnsLayout.setVisibility(View.VISIBLE);
                        dnsEdit.setVisibility(View.VISIBLE);

                        sshSpoofLayout.setVisibility(View.GONE);
                        spoofPayloadEdit.setVisibility(View.GONE);
                        sslSpoofLayout.setVisibility(View.GONE);
                        spoofSniEdit.setVisibility(View.GONE);
                        ripSpoofLayout.setVisibility(View.GONE);
                        spoofRipEdit.setVisibility(View.GONE);
                        break;
                    case 6:
                        sshSpoofLayout.setVisibility(View.GONE);
                        spoofPayloadEdit.setVisibility(View.GONE);
                        sslSpoofLayout.setVisibility(View.GONE);
                        spoofSniEdit.setVisibility(View.GONE);
                        ripSpoofLayout.setVisibility(View.GONE);
                        spoofRipEdit.setVisibility(View.GONE);

                        dnsLayout.setVisibility(View.GONE);
                        dnsEdit.setVisibility(View.GONE);

                        customPayloadEdit.setVisibility(View.GONE);
                        customSslEdit.setVisibility(View.GONE);
                        payloadLayout.setVisibility(View.GONE);
                        sniLayout.setVisibility(View.GONE);
                        sslPayloadEdit.setVisibility(View.GONE);
                        sniEdit.setVisibility(View.GONE);
                        sslPayloadLayout.setVisibility(View.GONE);
                        sniPayloadLayout.setVisibility(View.GONE);

                        // The spinner is disabled here, and nothing in this listener enables it
                        // again. lockInputs(false) re-enables it once the tunnel is not connected.
                        if (prefs.getBoolean(StringTable.decode(-35338263851012L), false)) {
                            messageLayout.setVisibility(View.VISIBLE);
                            setupSpinner.setEnabled(false);
                            messageText.setText(prefs.getString(StringTable.decode(-35364033654788L), StringTable.decode(-35385508491268L)));
                        }

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The state is restored from prefs before the listener is attached, so the restore itself
        // does not trigger the listener.
        setupSwitch = findViewById(org.tunnelcore.qt.R.id.ckSetup);
        final String autosetup_key = StringTable.decode(-12523397574660L);
        setupSwitch.setChecked(prefs.getBoolean(autosetup_key, false));
        // Toggling stores the flag and swaps which spinner is visible. When on, visibility follows
        // the stored setup index, with the same per-position rules as the spinner listener.
        setupSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                prefs.edit().putBoolean(StringTable.decode(-32452045828100L), isChecked).apply();
                if (isChecked) {

                    payloadSpinner.setVisibility(View.GONE);
                    setupSpinner.setVisibility(View.VISIBLE);

                    switch (prefs.getInt(StringTable.decode(-32499290468356L), 0)) {
                        case 0:

                            prefs.edit().putInt(StringTable.decode(-32537945174020L), 1).apply();

                            customPayloadEdit.setVisibility(View.GONE);
                            customSslEdit.setVisibility(View.GONE);
                            payloadLayout.setVisibility(View.GONE);
                            sniLayout.setVisibility(View.GONE);

                            messageLayout.setVisibility(View.GONE);
                            sslPayloadEdit.setVisibility(View.GONE);
                            sniEdit.setVisibility(View.GONE);
                            sslPayloadLayout.setVisibility(View.GONE);
                            sniPayloadLayout.setVisibility(View.GONE);

                            dnsLayout.setVisibility(View.GONE);
                            dnsEdit.setVisibility(View.GONE);

                            break;
                        case 1:

                            customPayloadEdit.setVisibility(View.VISIBLE);
                            customSslEdit.setVisibility(View.GONE);
                            payloadLayout.setVisibility(View.VISIBLE);

                            sniLayout.setVisibility(View.GONE);
                            messageLayout.setVisibility(View.GONE);

                            dnsLayout.setVisibility(View.GONE);
                            dnsEdit.setVisibility(View.GONE);
                            break;
                        case 2:

                            customPayloadEdit.setVisibility(View.GONE);
                            customSslEdit.setVisibility(View.VISIBLE);
                            payloadLayout.setVisibility(View.GONE);

                            sniLayout.setVisibility(View.VISIBLE);
                            messageLayout.setVisibility(View.GONE);
                            sslPayloadEdit.setVisibility(View.GONE);
                            sniEdit.setVisibility(View.GONE);
                            sslPayloadLayout.setVisibility(View.GONE);
                            sniPayloadLayout.setVisibility(View.GONE);

                            dnsLayout.setVisibility(View.GONE);
                            dnsEdit.setVisibility(View.GONE);
                            break;
                        case 3:

                            customPayloadEdit.setVisibility(View.GONE);
                            customSslEdit.setVisibility(View.GONE);
                            payloadLayout.setVisibility(View.GONE);
                            sniLayout.setVisibility(View.GONE);
                            messageLayout.setVisibility(View.GONE);
                            sslPayloadEdit.setVisibility(View.VISIBLE);
                            sniEdit.setVisibility(View.VISIBLE);
                            sslPayloadLayout.setVisibility(View.VISIBLE);
                            sniPayloadLayout.setVisibility(View.VISIBLE);

                            dnsLayout.setVisibility(View.GONE);
                            dnsEdit.setVisibility(View.GONE);
                            break;
                        case 4:

                            customPayloadEdit.setVisibility(View.GONE);
                            customSslEdit.setVisibility(View.GONE);
                            payloadLayout.setVisibility(View.GONE);
                            sniLayout.setVisibility(View.GONE);
                            messageLayout.setVisibility(View.GONE);
                            sslPayloadEdit.setVisibility(View.GONE);
                            sniEdit.setVisibility(View.GONE);
                            sslPayloadLayout.setVisibility(View.GONE);
                            sniPayloadLayout.setVisibility(View.GONE);

                            dnsLayout.setVisibility(View.GONE);
                            dnsEdit.setVisibility(View.GONE);

                            sshSpoofLayout.setVisibility(View.VISIBLE);
                            spoofPayloadEdit.setVisibility(View.VISIBLE);
                            sslSpoofLayout.setVisibility(View.VISIBLE);
                            spoofSniEdit.setVisibility(View.VISIBLE);
                            ripSpoofLayout.setVisibility(View.VISIBLE);
                            spoofRipEdit.setVisibility(View.VISIBLE);
                            // Case 4 returns instead of breaking. The shared lines after the
                            // switch hide the spoof fields, and returning skips them so those
                            // fields stay visible.
                            return;
                        case 5:

                            customPayloadEdit.setVisibility(View.GONE);
                            customSslEdit.setVisibility(View.GONE);
                            payloadLayout.setVisibility(View.GONE);
                            sniLayout.setVisibility(View.GONE);
                            messageLayout.setVisibility(View.GONE);
                            sslPayloadEdit.setVisibility(View.GONE);
                            sniEdit.setVisibility(View.GONE);
                            sslPayloadLayout.setVisibility(View.GONE);
                            sniPayloadLayout.setVisibility(View.GONE);

                            dnsLayout.setVisibility(View.VISIBLE);
                            dnsEdit.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            sshSpoofLayout.setVisibility(View.GONE);
                            spoofPayloadEdit.setVisibility(View.GONE);
                            sslSpoofLayout.setVisibility(View.GONE);
                            spoofSniEdit.setVisibility(View.GONE);
                            ripSpoofLayout.setVisibility(View.GONE);
                            spoofRipEdit.setVisibility(View.GONE);

                            dnsLayout.setVisibility(View.GONE);
                            dnsEdit.setVisibility(View.GONE);

                            customPayloadEdit.setVisibility(View.GONE);
                            customSslEdit.setVisibility(View.GONE);
                            payloadLayout.setVisibility(View.GONE);
                            sniLayout.setVisibility(View.GONE);
                            sslPayloadEdit.setVisibility(View.GONE);
                            sniEdit.setVisibility(View.GONE);
                            sslPayloadLayout.setVisibility(View.GONE);
                            sniPayloadLayout.setVisibility(View.GONE);

                            if (prefs.getBoolean(StringTable.decode(-32585189814276L), false)) {
                                messageLayout.setVisibility(View.VISIBLE);
                                setupSpinner.setEnabled(false);
                                messageText.setText(prefs.getString(StringTable.decode(-32610959618052L), StringTable.decode(-32632434454532L)));
                            }

                            // Case 6 and the default also return early; case 6 has already hidden
                            // the spoof fields itself.
                            return;
                        default:
                            return;
                    }
                } else {

                    // When switched off, the payload spinner comes back and the setup inputs are
                    // hidden. The spoof fields are hidden by the shared lines after this block.
                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);
                    payloadSpinner.setVisibility(View.VISIBLE);
                    setupSpinner.setVisibility(View.GONE);

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.GONE);
                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);
                }

                sshSpoofLayout.setVisibility(View.GONE);
                spoofPayloadEdit.setVisibility(View.GONE);
                sslSpoofLayout.setVisibility(View.GONE);
                spoofSniEdit.setVisibility(View.GONE);
                ripSpoofLayout.setVisibility(View.GONE);
                spoofRipEdit.setVisibility(View.GONE);
            }
        });

        // Runs on every setupViews call, setting one flag to false and one int to 2 regardless of
        // their earlier values.
        preferences.edit().putBoolean(StringTable.decode(-12570642214916L), false).apply();
        preferences.edit().putInt(StringTable.decode(-12652246593540L), 2).apply();
        config = new ConfigStore(this);

        serverSpinner = findViewById(org.tunnelcore.qt.R.id.serverSpinner);
        payloadSpinner = findViewById(org.tunnelcore.qt.R.id.payloadSpinner);

        servers = new ArrayList<>();
        payloads = new ArrayList<>();

        navigationView.setNavigationItemSelectedListener(this);
        // The toggle is stored in extensionManager. onOptionsItemSelected, onConfigurationChanged
        // and onPostCreate reach it through getToggle.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, org.tunnelcore.qt.R.string.app_name, org.tunnelcore.qt.R.string.app_name);
        drawerToggle.syncState();
        drawerLayout.setDrawerListener(drawerToggle);
        extensionManager.toggle = drawerToggle;

        serverAdapter = new ServerAdapter(this, org.tunnelcore.qt.R.id.serverSpinner, servers);
        payloadAdapter = new PayloadAdapter(this, org.tunnelcore.qt.R.id.payloadSpinner, payloads);

        // The adapter is attached further down. restoreSpinnerPositions at the end of setup
        // applies the saved position again once data is loaded.
        serverSpinner.setSelection(prefs.getInt(StringTable.decode(-12699491233796L), 0));
        serverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each pick is saved at once, so the position survives even if onPause does not
                // run.
                appPrefs.getPrefs().edit().putInt(StringTable.decode(-35170760126468L), serverSpinner.getSelectedItemPosition()).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Bound here, after the spinner listener above refers to them. That listener only runs
        // when a selection event arrives, after this method has returned.
        messageLayout = findViewById(org.tunnelcore.qt.R.id.messageLayout);
        messageText = findViewById(org.tunnelcore.qt.R.id.tvMessage);
        payloadSpinner.setSelection(prefs.getInt(StringTable.decode(-12781095612420L), 1));
        payloadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                appPrefs.getPrefs().edit().putInt(StringTable.decode(-32967441903620L), payloadSpinner.getSelectedItemPosition()).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        serverSpinner.setAdapter(serverAdapter);
        payloadSpinner.setAdapter(payloadAdapter);

        // With true, only a verified config update produces a dialog. The lists loaded right after
        // use whatever config holds at this moment.
        checkServerUpdate(true);
        loadServers();
        loadPayloads();
        restoreSpinnerPositions();

        startButton.setOnClickListener(this);
        useDnsCheck.setOnClickListener(this);

        appPrefs.getPrefs().getBoolean(StringTable.decode(-12866994958340L), false);
        editor.putBoolean(StringTable.decode(-12931419467780L), false);
        int selectedItemPosition = setupSpinner.getSelectedItemPosition();
        // Sets the first visibility for the saved auto-setup state, mirroring the switch and
        // spinner listeners for the current setup position.
        if (prefs.getBoolean(StringTable.decode(-13013023846404L), false)) {
            setupSpinner.setVisibility(View.VISIBLE);
            payloadSpinner.setVisibility(View.GONE);

            switch (selectedItemPosition) {
                case 0:

                    prefs.edit().putInt(StringTable.decode(-13060268486660L), 1).apply();

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);
                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 1:

                    customPayloadEdit.setVisibility(View.VISIBLE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.VISIBLE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);
                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 2:

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.VISIBLE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.VISIBLE);

                    messageLayout.setVisibility(View.GONE);
                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 3:

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);

                    sniEdit.setVisibility(View.VISIBLE);
                    sslPayloadLayout.setVisibility(View.VISIBLE);
                    sniPayloadLayout.setVisibility(View.VISIBLE);
                    sslPayloadEdit.setVisibility(View.VISIBLE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 4:

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);

                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.VISIBLE);
                    spoofPayloadEdit.setVisibility(View.VISIBLE);
                    sslSpoofLayout.setVisibility(View.VISIBLE);
                    spoofSniEdit.setVisibility(View.VISIBLE);
                    ripSpoofLayout.setVisibility(View.VISIBLE);
                    spoofRipEdit.setVisibility(View.VISIBLE);
                    break;
                case 5:

                    dnsLayout.setVisibility(View.VISIBLE);
                    dnsEdit.setVisibility(View.VISIBLE);

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);

                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 6:
                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    if (prefs.getBoolean(StringTable.decode(-13107513126916L), false)) {
                        messageLayout.setVisibility(View.VISIBLE);
                        setupSpinner.setEnabled(false);
                        messageText.setText(prefs.getString(StringTable.decode(-13133282930692L), StringTable.decode(-13154757767172L)));
                    }
                    break;
                default:
                    break;
            }
        } else {

            dnsLayout.setVisibility(View.GONE);
            dnsEdit.setVisibility(View.GONE);
            setupSpinner.setVisibility(View.GONE);
            payloadSpinner.setVisibility(View.VISIBLE);

            customPayloadEdit.setVisibility(View.GONE);
            customSslEdit.setVisibility(View.GONE);
            payloadLayout.setVisibility(View.GONE);
            sniLayout.setVisibility(View.GONE);

            messageLayout.setVisibility(View.GONE);

            sslPayloadEdit.setVisibility(View.GONE);
            sniEdit.setVisibility(View.GONE);
            sslPayloadLayout.setVisibility(View.GONE);
            sniPayloadLayout.setVisibility(View.GONE);

            sshSpoofLayout.setVisibility(View.GONE);
            spoofPayloadEdit.setVisibility(View.GONE);
            sslSpoofLayout.setVisibility(View.GONE);
            spoofSniEdit.setVisibility(View.GONE);
            ripSpoofLayout.setVisibility(View.GONE);
            spoofRipEdit.setVisibility(View.GONE);
        }
        // Applies the per-position visibility again when the switch, restored from prefs above, is
        // on.
        if (setupSwitch.isChecked()) {

            switch (selectedItemPosition) {
                case 0:

                    prefs.edit().putInt(StringTable.decode(-13159052734468L), 1).apply();

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);
                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 1:

                    customPayloadEdit.setVisibility(View.VISIBLE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.VISIBLE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);
                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 2:

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.VISIBLE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.VISIBLE);

                    messageLayout.setVisibility(View.GONE);
                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 3:

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);

                    sslPayloadEdit.setVisibility(View.VISIBLE);
                    sniEdit.setVisibility(View.VISIBLE);
                    sslPayloadLayout.setVisibility(View.VISIBLE);
                    sniPayloadLayout.setVisibility(View.VISIBLE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 4:

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);

                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.VISIBLE);
                    spoofPayloadEdit.setVisibility(View.VISIBLE);
                    sslSpoofLayout.setVisibility(View.VISIBLE);
                    spoofSniEdit.setVisibility(View.VISIBLE);
                    ripSpoofLayout.setVisibility(View.VISIBLE);
                    spoofRipEdit.setVisibility(View.VISIBLE);
                    break;
                case 5:

                    dnsLayout.setVisibility(View.VISIBLE);
                    dnsEdit.setVisibility(View.VISIBLE);

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    messageLayout.setVisibility(View.GONE);

                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);
                    break;
                case 6:
                    sshSpoofLayout.setVisibility(View.GONE);
                    spoofPayloadEdit.setVisibility(View.GONE);
                    sslSpoofLayout.setVisibility(View.GONE);
                    spoofSniEdit.setVisibility(View.GONE);
                    ripSpoofLayout.setVisibility(View.GONE);
                    spoofRipEdit.setVisibility(View.GONE);

                    dnsLayout.setVisibility(View.GONE);
                    dnsEdit.setVisibility(View.GONE);

                    customPayloadEdit.setVisibility(View.GONE);
                    customSslEdit.setVisibility(View.GONE);
                    payloadLayout.setVisibility(View.GONE);
                    sniLayout.setVisibility(View.GONE);

                    sslPayloadEdit.setVisibility(View.GONE);
                    sniEdit.setVisibility(View.GONE);
                    sslPayloadLayout.setVisibility(View.GONE);
                    sniPayloadLayout.setVisibility(View.GONE);

                    if (prefs.getBoolean(StringTable.decode(-13206297374724L), false)) {
                        messageLayout.setVisibility(View.VISIBLE);
                        setupSpinner.setEnabled(false);
                        messageText.setText(prefs.getString(StringTable.decode(-13232067178500L), StringTable.decode(-13253542014980L)));
                    }
                    break;
                default:
                    break;
            }
        }

        // The log list and tabs are set up last. getLogText and clearLogs need the logAdapter
        // created there.
        setupLogAndTabs();
    }

    /**
     * The body is posted to handler, which onCreate created on the UI thread, so the view work
     * inside runs on that thread. Each event refreshes the screen. Connected and unknown-level
     * events while running also add a toast, a vibration and an interstitial.
     */
    @Override
    public void onStateChanged(String state, String message, int resId, LogLevel level, Intent intent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshState();
                if (VpnController.isRunning()) {
                    if (level.equals(LogLevel.LEVEL_CONNECTED)) {
                        if (!connectedNotified) {
                            connectedNotified = true;
                            vibrateShort();
                            ToastUtil.makeText(MainActivity.this, StringTable.decode(-4650722521092L), ToastUtil.DURATION, 1).show();
                        }
                        // Runs on each connected event while the tunnel is running, not only the
                        // first one after a start press.
                        showInterstitial();
                    }
                    // An unknown-level event while running shows a toast with the vibration
                    // pattern and stops the countdown if one is running. The saved remaining time
                    // is kept.
                    if (level.equals(LogLevel.UNKNOWN_LEVEL)) {
                        ToastUtil.makeText(MainActivity.this, StringTable.decode(-4693672194052L), ToastUtil.DURATION, 3).show();
                        vibratePattern();
                        showInterstitial();
                        stopTimerIfRunning();
                    }
                }
            }
        });
    }

    /**
     * Clears the shared list, then refills it from config.getServers in order, so spinner index i
     * matches array index i. If an exception occurs, the list keeps whatever was added before it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void loadServers() {
        try {
            if (servers.size() > 0) {
                servers.clear();
                serverAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < config.getServers().length(); i++) {
                JSONObject serverJson = config.getServers().getJSONObject(i);

                servers.add(serverJson);
                serverAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies config's key, SSH info, SSL info and both arrays into default preferences, with one
     * apply per value. buildServerConfig later assembles its JSON from default preferences.
     */
    public void saveConfigToPrefs() {
        String serversJson = config.getServers().toString();
        String payloadsJson = config.getPayloads().toString();
        String key = config.getKey();
        String ssh = config.getSshInfo();
        String ssl = config.getSslInfo();
        defaultPrefs.edit().putString(StringTable.decode(-13743168286724L), key).apply();
        defaultPrefs.edit().putString(StringTable.decode(-13777528025092L), ssh).apply();
        defaultPrefs.edit().putString(StringTable.decode(-13833362599940L), ssl).apply();
        defaultPrefs.edit().putString(StringTable.decode(-13893492142084L), serversJson).apply();
        defaultPrefs.edit().putString(StringTable.decode(-13927851880452L), payloadsJson).apply();
    }

    /**
     * If encryption fails, the fallback string from StringTable is returned instead of the
     * encrypted config.
     */
    public String encryptServerConfig() {
        String serverJson = StringTable.decode(-14494787563524L);
        try {
            serverJson = AESCrypt.encrypt(ConfigStore.KEY, buildServerConfig().toString());
        } catch (GeneralSecurityException ignored) {
        }

        return serverJson;
    }

    /**
     * Appends a fixed separator after every log line, so the result also ends with one.
     */
    public final String getLogText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < logAdapter.size(); ++i) {
            stringBuilder.append(logAdapter.getLine(i) + StringTable.decode(-14550622138372L));
        }
        return stringBuilder.toString();
    }

    /**
     * Shows AppInfo.getInfoText. Accept copies the same text to the clipboard under a fixed label;
     * cancel only closes the dialog.
     */
    public final void showIdentityDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringTable.decode(-27117696446468L));
        @SuppressLint("InflateParams") View layout = inflater.inflate(org.tunnelcore.qt.R.layout.renew, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        final TextView btaccept = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        final TextView btcancel = layout.findViewById(org.tunnelcore.qt.R.id.appButton2);
        titulo.setText(StringTable.decode(-27186415923204L));
        msgText.setText(AppInfo.getInfoText());
        btaccept.setText(StringTable.decode(-27237955530756L));
        btcancel.setText(StringTable.decode(-27259430367236L));
        final AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btaccept.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringTable.decode(-433064636420L));
                            ClipData clip = ClipData.newPlainText(StringTable.decode(-476014309380L), AppInfo.getInfoText());

                            clipboard.setPrimaryClip(clip);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        btcancel.setOnClickListener(
                // cancelar dialogo
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Shows fixed help text in the renew layout. Both buttons only dismiss the dialog.
     */
    public final void showHelpDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringTable.decode(-28182848335876L));
        @SuppressLint("InflateParams") View layout = inflater.inflate(org.tunnelcore.qt.R.layout.renew, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        final TextView accept = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        final TextView cancel = layout.findViewById(org.tunnelcore.qt.R.id.appButton2);
        titulo.setText(StringTable.decode(-28251567812612L));
        msgText.setText(StringTable.decode(-28273042649092L));
        accept.setText(StringTable.decode(-29342489505796L));
        cancel.setText(StringTable.decode(-29381144211460L));
        final AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        accept.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        cancel.setOnClickListener(
                // cancelar dialogo
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Reads the document line by line and appends the lines with no separator, so line breaks are
     * dropped. An IOException is printed and whatever was read so far is returned.
     */
    public final String readUri(Uri uri) {
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri)))) {
            String line = StringTable.decode(-24128399208452L);
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Shows a two-button dialog. Accept is handled by ProxyCheckClickListener, which receives the
     * message view and the accept button; cancel closes the dialog.
     */
    public final void showIpHuntDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(org.tunnelcore.qt.R.layout.renew, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        final TextView accept = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        final TextView cancel = layout.findViewById(org.tunnelcore.qt.R.id.appButton2);
        titulo.setText(StringTable.decode(-10861245231108L));
        msgText.setText(StringTable.decode(-10921374773252L));
        accept.setText(StringTable.decode(-11428180914180L));
        cancel.setText(StringTable.decode(-11471130587140L));
        final AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        accept.setOnClickListener(
                new ProxyCheckClickListener(this, msgText, accept)
        );
        cancel.setOnClickListener(
                // cancelar dialogo
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.show();
    }

    /**
     * Reads one string field from the candidate JSON and checks it against config.getKey through
     * config.verify. Malformed JSON or a missing field returns false.
     */
    public final boolean verifyConfig(String newVersionInfo) {
        try {
            String key = config.getKey();
            JSONObject jo = new JSONObject(newVersionInfo);
            String b = jo.getString(StringTable.decode(-22900038561796L));
            return config.verify(b, key);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * While connected, the spinners, switch and edit boxes are disabled and the spinner positions
     * are saved. Otherwise they are enabled and a flag in prefs is set to true.
     */
    public void lockInputs(boolean isConnected) {

        if (isConnected) {
            payloadSpinner.setEnabled(false);
            serverSpinner.setEnabled(false);
            setupSpinner.setEnabled(false);
            setupSwitch.setEnabled(false);
            customPayloadEdit.setEnabled(false);
            customSslEdit.setEnabled(false);
            dnsEdit.setEnabled(false);
            sniEdit.setEnabled(false);
            sslPayloadEdit.setEnabled(false);
            spoofPayloadEdit.setEnabled(false);
            spoofSniEdit.setEnabled(false);
            spoofRipEdit.setEnabled(false);
            saveSpinnerPositions();
        } else {
            prefs.edit().putBoolean(StringTable.decode(-24132694175748L), true).apply();
            payloadSpinner.setEnabled(true);
            serverSpinner.setEnabled(true);
            setupSpinner.setEnabled(true);
            setupSwitch.setEnabled(true);
            customPayloadEdit.setEnabled(true);
            customSslEdit.setEnabled(true);
            dnsEdit.setEnabled(true);
            sniEdit.setEnabled(true);
            sslPayloadEdit.setEnabled(true);
            spoofPayloadEdit.setEnabled(true);
            spoofSniEdit.setEnabled(true);
            spoofRipEdit.setEnabled(true);
        }
    }

    /**
     * Mirrors loadServers for payloads. The list is cleared, then refilled in array order, so a
     * payload's spinner position equals its array index for saveSettings and applyServerSettings.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void loadPayloads() {
        try {
            if (payloads.size() > 0) {
                payloads.clear();
                payloadAdapter.notifyDataSetChanged();
            }
            for (int i = 0; i < config.getPayloads().length(); i++) {
                JSONObject payloadJson = config.getPayloads().getJSONObject(i);

                payloads.add(payloadJson);
                payloadAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VpnService.prepare returns an intent when the user must grant consent, and null when consent
     * is already held. Settings are saved first. Both paths end in onActivityResult with code
     * 2002: one after the system dialog, the other by calling it directly with RESULT_OK.
     */
    public final void requestVpnPermission() {
        Intent intent = VpnService.prepare(this);
        saveSettings();
        if (intent != null) {
            // Before the consent dialog appears, the state is set to waiting for user input, so
            // the log and any listener show why nothing has connected yet.
            VpnController.updateState(StringTable.decode(-23527103787012L), StringTable.decode(-23613003132932L), org.tunnelcore.qt.R.string.state_user_vpn_permission, LogLevel.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, 2002);
            } catch (ActivityNotFoundException ane) {
                VpnController.logError(org.tunnelcore.qt.R.string.no_vpn_support_image);
            }
        } else {
            onActivityResult(2002, RESULT_OK, null);
        }
    }

    /**
     * Fires every 1000 ms until onDestroy. Timer runs on its own thread, so the work is posted to the
     * handler because updateTraffic touches views.
     */
    public final void startTrafficTimer() {
        trafficTimer = new Timer();
        final long delayMillTimer = 0L;
        final long periodOnTimer = 1000L;
        trafficTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                updateTraffic();
                            }
                        }
                );
            }
        }, delayMillTimer, periodOnTimer);
    }

    /**
     * If loading fails, another load is requested right away. After a shown ad is dismissed, the
     * next one is loaded. A show failure clears the reference without reloading, so
     * showInterstitial starts the load on its next call.
     */
    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(org.tunnelcore.qt.R.string.ad_interstitial_home), adRequest, new InterstitialLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                interstitialAd = null;
                loadInterstitial();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenCallback(new FullScreenCallback() {
                    @Override
                    public void onAdDismissed() {
                        interstitialAd = null;
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShow(AdError error) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShown() {
                    }
                });
            }
        });
    }

    /**
     * Opens the dialog while the rewarded ad loads. onAdLoaded hides the progress bar and reveals
     * the accept button, and a load failure shows a message and closes the dialog. Cancel shows an
     * interstitial. Accept calls showRewardedAd, which returns without effect if nothing has
     * loaded.
     */
    public final void showRewardedDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringTable.decode(-9456790925316L));
        @SuppressLint("InflateParams") View layout = layoutInflater.inflate(org.tunnelcore.qt.R.layout.dialog_ad, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        final Button ok = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        final Button cancel = layout.findViewById(org.tunnelcore.qt.R.id.appButton2);
        ProgressBar loadProgress = layout.findViewById(org.tunnelcore.qt.R.id.progress);

        titulo.setText(StringTable.decode(-9525510402052L));
        msgText.setText(StringTable.decode(-9585639944196L));
        ok.setText(StringTable.decode(-10483288109060L));
        cancel.setText(StringTable.decode(-10509057912836L));
        final AlertDialog dialog = ab.create();
        // Not cancelable, so the back key does not close it; only the buttons or a load failure
        // do.
        dialog.setCancelable(false);
        dialog.show();
        ok.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            dialog.dismiss();
                            showRewardedAd();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInterstitial();
                        dialog.dismiss();
                    }
                }
        );

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(org.tunnelcore.qt.R.string.ad_rewarded_time), adRequest, new RewardedLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                showMessage(StringTable.decode(-30987461980164L), StringTable.decode(-31107721064452L));
                dialog.dismiss();
                rewardedLoading = false;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                loadProgress.setVisibility(View.GONE);
                ok.setVisibility(View.VISIBLE);
                rewardedAd = ad;
                rewardedLoading = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(org.tunnelcore.qt.R.menu.main_menu, menu);
        return true;
    }

    /**
     * The drawer toggle gets the first look at the item. Every other item falls through to the
     * switch, and super is called at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (extensionManager.getToggle() != null && extensionManager.getToggle().onOptionsItemSelected(item)) {
            return true;
        }
        Intent intent;

        switch (item.getItemId()) {

            case org.tunnelcore.qt.R.id.miOption:
                intent = new Intent(this, ConfigGeralActivity.class);
                startActivity(intent);
                break;
            case org.tunnelcore.qt.R.id.help:
                showHelpDialog();
                break;
            case org.tunnelcore.qt.R.id.miCopyLogs:
                // Devices before Honeycomb lack ClipData, so the older text clipboard service is
                // used there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    final String clipTxt = StringTable.decode(-25446954168324L);
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(clipTxt);
                    clipboard.setText(getLogText());
                } else {
                    final String clipService = StringTable.decode(-25489903841284L);
                    final String clipLabel = StringTable.decode(-25532853514244L);
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(clipService);
                    ClipData clip = ClipData.newPlainText(clipLabel, getLogText());
                    clipboard.setPrimaryClip(clip);
                }
                break;
            case org.tunnelcore.qt.R.id.miLimparLogs:
                clearLogs();
                break;
            case org.tunnelcore.qt.R.id.mRenew:
                final String actionTxt = StringTable.decode(-25184961163268L);
                final String appUrl = StringTable.decode(-25300925280260L);
                intent = new Intent(actionTxt, Uri.parse(appUrl));
                startActivity(intent);
                break;
            // Export opens only when DeviceChecks.isRestricted is false, auto setup is on, and the
            // setup position is neither 0 nor 6. Each refused case shows its own message.
            case org.tunnelcore.qt.R.id.mExport:
                if (!DeviceChecks.isRestricted(this)) {
                    if (setupSwitch.isChecked()) {
                        switch (setupSpinner.getSelectedItemPosition()) {
                            case 0:
                                final String noDirect0 = StringTable.decode(-24686744956932L);
                                final String firstMsg = StringTable.decode(-24802709073924L);
                                showMessage(noDirect0, firstMsg);
                                break;
                            case 6:
                                final String noDirect6 = StringTable.decode(-24807004041220L);
                                final String noDirect6Msg = StringTable.decode(-24922968158212L);
                                showMessage(noDirect6, noDirect6Msg);
                                break;
                            default:
                                intent = new Intent(this, ExportActivity.class);
                                startActivity(intent);
                                break;
                        }
                    } else {
                        final String noSetup = StringTable.decode(-24927263125508L);
                        final String noSetupMsg = StringTable.decode(-25064702078980L);
                        showMessage(noSetup, noSetupMsg);
                    }
                } else {
                    final String freeDirect = StringTable.decode(-25068997046276L);
                    final String freeMsg = StringTable.decode(-25180666195972L);
                    showMessage(freeDirect, freeMsg);
                }
                break;
            case org.tunnelcore.qt.R.id.mImport:
                if (!DeviceChecks.isRestricted(this)) {
                    intent = new Intent(this, ImportActivity.class);
                    startActivity(intent);
                } else {
                    final String typeFreeDirect = StringTable.decode(-24570780839940L);
                    final String typeFreeDirectMsg = StringTable.decode(-24682449989636L);
                    showMessage(typeFreeDirect, typeFreeDirectMsg);
                }
                break;
            case org.tunnelcore.qt.R.id.offline:
                openConfigFile();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void clearLogs() {
        logAdapter.clear();
    }

    /**
     * Replaces the default back action with a two-button dialog. super is not called, so the back
     * key alone does not finish the activity. Accept starts an intent with a fixed action and
     * category in a new task. Cancel closes the dialog and opens VpnSupport's settings.
     */
    @Override
    public void onBackPressed() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringTable.decode(-27869315723268L));
        @SuppressLint("InflateParams") View layout = inflater.inflate(org.tunnelcore.qt.R.layout.renew, null);
        final AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setView(layout);
        TextView titulo = layout.findViewById(org.tunnelcore.qt.R.id.notiftext1);
        TextView msgText = layout.findViewById(org.tunnelcore.qt.R.id.confimsg);
        final TextView btaccept = layout.findViewById(org.tunnelcore.qt.R.id.appButton1);
        final TextView btcancel = layout.findViewById(org.tunnelcore.qt.R.id.appButton2);
        titulo.setText(StringTable.decode(-27938035200004L));
        msgText.setText(StringTable.decode(-27985279840260L));
        btaccept.setText(StringTable.decode(-28118423826436L));
        btcancel.setText(StringTable.decode(-28161373499396L));
        final AlertDialog dialog = ab.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btaccept.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String action = StringTable.decode(-35467112869892L);
                            final String category = StringTable.decode(-35583076986884L);
                            Intent intent = new Intent(action);
                            intent.addCategory(category);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        btcancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        VpnSupport.openSettings(MainActivity.this);
                    }
                }
        );
        dialog.show();
    }

    /**
     * The tab pages are existing child views in the layout, not inflated fragments, and an
     * offscreen limit of 2 keeps both attached. Switching tabs swaps the toolbar menu: main_menu
     * for the first tab and maun_menu for the second.
     */
    public void setupLogAndTabs() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        logAdapter = new LogAdapter(linearLayoutManager, this);
        logRecycler = findViewById(org.tunnelcore.qt.R.id.recyclerLog);
        logRecycler.setAdapter(logAdapter);
        logRecycler.setLayoutManager(linearLayoutManager);
        logAdapter.refresh();

        viewPager = findViewById(org.tunnelcore.qt.R.id.viewpager);
        tabLayout = findViewById(org.tunnelcore.qt.R.id.tablayout);
        TabPagerAdapter adapter = new TabPagerAdapter(Arrays.asList(TAB_TITLES));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        switch (position) {
                            case 0:
                                toolbar.getMenu().clear();
                                getMenuInflater().inflate(org.tunnelcore.qt.R.menu.main_menu, toolbar.getMenu());
                                break;
                            case 1:
                                toolbar.getMenu().clear();
                                getMenuInflater().inflate(org.tunnelcore.qt.R.menu.maun_menu, toolbar.getMenu());
                                break;
                        }
                    }
                }
        );
    }

    /**
     * Passes configuration changes on to the drawer toggle so its indicator state follows them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (extensionManager.getToggle() != null) {
            extensionManager.getToggle().onConfigurationChanged(newConfig);
        }
    }

    /**
     * Handles two request codes: importRequestCode for a picked config file and 2002 for VPN
     * consent.
     */
    @Override
    public void onActivityResult(int req, int resultado, Intent data) {
        super.onActivityResult(req, resultado, data);
        if (req == importRequestCode && resultado == Activity.RESULT_OK) {
            try {
                // The picked file's content is written under getFilesDir, and the app restarts so
                // the new config is read on a fresh start.
                String conteudo = readUri(data.getData());
                final String path = StringTable.decode(-23617298100228L);
                File file = new File(getFilesDir(), path);
                OutputStream outputStream = new FileOutputStream(file);
                outputStream.write(conteudo.getBytes());
                outputStream.flush();
                outputStream.close();
                restartApp();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (req == 2002 && resultado == Activity.RESULT_OK) {
            SharedPreferences preferences = appPrefs.getPrefs();
            if (!DeviceChecks.isSupported(this)) {
                final String noSuportVpn = StringTable.decode(-23668837707780L);
                final String noSuportVpnMsg = StringTable.decode(-23767621955588L);
                showMessage(noSuportVpn, noSuportVpnMsg);
            } else {
                // Starts the tunnel when a flag is true, which is its default, or when a stored
                // value is non-empty. Otherwise the state is set to not connected with a cancelled
                // message, and a notice is shown.
                if (preferences.getBoolean(StringTable.decode(-23771916922884L), true) || !appPrefs.getValue(StringTable.decode(-23853521301508L)).isEmpty()) {
                    PermissionHelper.start(this);
                    return;
                }
                VpnController.updateState(StringTable.decode(-23909355876356L), StringTable.decode(-24029614960644L), org.tunnelcore.qt.R.string.state_user_vpn_password_cancelled, LogLevel.LEVEL_NOTCONNECTED);
                final String userCancelVpn = StringTable.decode(-24033909927940L);
                final String userCancelVpnMsg = StringTable.decode(-24124104241156L);
                showMessage(userCancelVpn, userCancelVpnMsg);
            }
        }
    }

    /**
     * Every drawer item first tries to show an interstitial, then runs its own action, then closes
     * the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        showInterstitial();
        Intent intent;
        switch (item.getItemId()) {
            case org.tunnelcore.qt.R.id.iphunts:
                showIpHuntDialog();
                break;
            case org.tunnelcore.qt.R.id.mPayloadGen:
                if (setupSwitch.isChecked()) {
                    // The payload generator is offered only with auto setup on at position 1.
                    // Other combinations show a notice instead.
                    if (setupSpinner.getSelectedItemPosition() == 1) {
                        showPayloadGenerator();
                    } else {
                        final String txtOnlyWebsocket = StringTable.decode(-14752485601284L);
                        final String txtOnlyWebsocketMsg = StringTable.decode(-14877039652868L);
                        showMessage(txtOnlyWebsocket, txtOnlyWebsocketMsg);
                    }
                } else {
                    final String txtAutoFill = StringTable.decode(-14563507040260L);
                    final String txtAutoFillMsg = StringTable.decode(-14748190633988L);
                    showMessage(txtAutoFill, txtAutoFillMsg);
                }
                break;
            case org.tunnelcore.qt.R.id.addcoins:
                intent = new Intent(this, CoinsActivity.class);
                startActivity(intent);
                break;
            case org.tunnelcore.qt.R.id.askpass:
                showAddServerDialog();
                break;
            case org.tunnelcore.qt.R.id.tk_identity:
                showIdentityDialog();
                break;
            case org.tunnelcore.qt.R.id.miAbout:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case org.tunnelcore.qt.R.id.wifi:
                intent = new Intent(this, MainActivityWifi.class);
                startActivity(intent);
                break;
            case org.tunnelcore.qt.R.id.updateresources:
                checkServerUpdate(false);
                break;
            case org.tunnelcore.qt.R.id.pogs:
                showSshInfo();
                break;
            case org.tunnelcore.qt.R.id.pogs1:
                showSslInfo();
                break;
            default:
                break;
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * updateStartButton calls this on each refresh while the connected state holds. If a stored
     * value is 0, 1,200,000 ms (20 minutes) are added as a starting grant. If VpnSupport.isAllowed
     * or isValid fails, the tunnel is stopped at once. Otherwise the countdown starts if it is not
     * already running.
     */
    public final void handleConnected() {
        final String keyString = StringTable.decode(-25648817631236L);
        SharedPreferences preferences = getSharedPreferences(keyString, MODE_PRIVATE);
        final String keyNeedTimer = StringTable.decode(-25670292467716L);
        if (preferences.getLong(keyNeedTimer, 0L) == 0L) {
            addTime(1200000L);
        }
        if (!VpnSupport.isAllowed(this)) {
            PermissionHelper.stop(this);
            return;
        }
        if (!VpnSupport.isValid(this)) {
            PermissionHelper.stop(this);
            return;
        }
        if (!timerRunning) {
            startTimer();
        }
    }

    /**
     * Syncs the drawer toggle's indicator once activity creation has finished.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        if (extensionManager.getToggle() != null) {
            extensionManager.getToggle().syncState();
        }
    }

    /**
     * Saves settings and detaches the state listener. onResume adds the listener back, so
     * onStateChanged is only called while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveSettings();
        VpnController.removeStateListener(this);
    }

    /**
     * Restores the timer once per instance and applies any waiting free time. It also resumes an
     * immediate update already in progress, checks again for updates, saves spinner positions,
     * adds the state listener back, and reapplies the auto-setup switch and spinner from prefs.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!timerRestored) {
            restoreTimer();
        }

        checkFreeTime();

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate update was started
                // earlier and left unfinished, and starting the flow again resumes it. The request
                // code 11 matches the one used in checkForUpdates.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 11);
                    } catch (IntentSender.SendIntentException e) {
                        Log.d(TAG, StringTable.decode(-29832115777540L) + e.getMessage());
                    }
                }
            }
        });

        checkForUpdates();

        saveSpinnerPositions();
        VpnController.addStateListener(this);

        checkAppUpdate();

        // Switch.setChecked and Spinner.setSelection fire their listeners when the value changes,
        // so an unchanged value keeps the current visibility. The check below covers position 6
        // with its flag set.
        setupSwitch.setChecked(prefs.getBoolean(StringTable.decode(-27731876769796L), false));
        setupSpinner.setSelection(prefs.getInt(StringTable.decode(-27779121410052L), 0));
        if (setupSwitch.isChecked() && setupSpinner.getSelectedItemPosition() == 6 && prefs.getBoolean(StringTable.decode(-27817776115716L), false)) {
            messageLayout.setVisibility(View.VISIBLE);
            messageText.setText(prefs.getString(StringTable.decode(-27843545919492L), StringTable.decode(-27865020755972L)));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Creates its own AppUpdateManager instead of using the field. When an update is available and
     * immediate updates are allowed, it starts the immediate flow with request code 11. Errors
     * while starting the flow are logged.
     */
    public final void checkForUpdates() {
        AppUpdateManager updateManager = AppUpdateManagerFactory.create(this);
        updateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, 11);
                    } catch (IntentSender.SendIntentException e) {
                        Log.d(TAG, StringTable.decode(-35389803458564L) + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Writes the connection parameters for the current choice. With auto setup on, the setup
     * position decides which typed fields and which server field are stored. A mode number from 1
     * to 6 is written at once with its own apply. With auto setup off and two flags set a certain
     * way, the selected payload's flags decide instead. Errors, such as a spinner position past
     * the arrays, are printed.
     */
    public final synchronized void saveSettings() {
        try {
            SharedPreferences preferences = appPrefs.getPrefs();
            SharedPreferences.Editor editor = preferences.edit();
            // Two writers are used. Each preferences.edit().apply() lands on its own right away,
            // while editor collects values that are applied together at the end.
            if (setupSwitch.isChecked()) {
                int orderMode = setupSpinner.getSelectedItemPosition();
                int serverPosition = serverSpinner.getSelectedItemPosition();
                switch (orderMode) {
                    case 0:
                        preferences.edit().putBoolean(StringTable.decode(-15564234420228L), false).apply();
                        preferences.edit().putInt(StringTable.decode(-15645838798852L), 1).apply();
                        break;
                    case 1:
                        preferences.edit().putInt(StringTable.decode(-15693083439108L), 2).apply();
                        String EWS = customPayloadEdit.getText().toString();
                        editor.putString(StringTable.decode(-15740328079364L), EWS);
                        String psserverName4 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-15796162654212L));
                        editor.putString(StringTable.decode(-15843407294468L), psserverName4);
                        preferences.edit().putString(StringTable.decode(-15877767032836L), EWS).apply();
                        break;
                    case 2:
                        preferences.edit().putInt(StringTable.decode(-15920716705796L), 3).apply();
                        String EWS3 = customSslEdit.getText().toString();
                        editor.putString(StringTable.decode(-15967961346052L), EWS3);
                        String serverName3 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-16023795920900L));
                        editor.putString(StringTable.decode(-16058155659268L), serverName3);
                        preferences.edit().putString(StringTable.decode(-16092515397636L), EWS3).apply();
                        break;
                    case 3:
                        preferences.edit().putInt(StringTable.decode(-16131170103300L), 4).apply();
                        String ssl_payload = sslPayloadEdit.getText().toString();
                        String sni_ssl = sniEdit.getText().toString();
                        editor.putString(StringTable.decode(-16178414743556L), sni_ssl);
                        editor.putString(StringTable.decode(-16221364416516L), ssl_payload);
                        String serverName4 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-16277198991364L));
                        editor.putString(StringTable.decode(-16311558729732L), serverName4);
                        preferences.edit().putString(StringTable.decode(-16345918468100L), ssl_payload).apply();
                        preferences.edit().putString(StringTable.decode(-16414637944836L), sni_ssl).apply();
                        break;
                    case 4:
                        preferences.edit().putInt(StringTable.decode(-16483357421572L), 5).apply();
                        String spPayload = spoofPayloadEdit.getText().toString();
                        String psni_ssl = spoofSniEdit.getText().toString();
                        String ssl_sufix = spoofRipEdit.getText().toString();
                        editor.putString(StringTable.decode(-16530602061828L), psni_ssl);
                        editor.putString(StringTable.decode(-16573551734788L), spPayload);
                        editor.putString(StringTable.decode(-16629386309636L), ssl_sufix);
                        String psserverName4_5 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-16680925917188L));
                        editor.putString(StringTable.decode(-16715285655556L), psserverName4_5);
                        preferences.edit().putString(StringTable.decode(-16749645393924L), spPayload).apply();
                        preferences.edit().putString(StringTable.decode(-16814069903364L), psni_ssl).apply();
                        preferences.edit().putString(StringTable.decode(-16874199445508L), ssl_sufix).apply();
                        break;
                    case 5:
                        preferences.edit().putInt(StringTable.decode(-16921444085764L), 6).apply();
                        String dns_payload = dnsEdit.getText().toString();
                        String pdns_isp7 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-16968688726020L));
                        String pdns_port7 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-17007343431684L));
                        editor.putString(StringTable.decode(-17067472973828L), dns_payload);
                        editor.putString(StringTable.decode(-17097537744900L), StringTable.decode(-17140487417860L));
                        editor.putString(StringTable.decode(-17183437090820L), StringTable.decode(-17217796829188L));
                        preferences.edit().putString(StringTable.decode(-17239271665668L), pdns_isp7).apply();
                        preferences.edit().putString(StringTable.decode(-17277926371332L), pdns_port7).apply();
                        preferences.edit().putString(StringTable.decode(-17338055913476L), dns_payload).apply();
                        break;
                    case 6:
                        // Position 6 takes its values from a JSON asset instead of the form. The
                        // asset's mode field, 2 to 6, chooses which of its strings are stored, and
                        // an unknown mode stores none of them.
                        String file = StringTable.decode(-17376710619140L);
                        AssetReader reader = new AssetReader(this, file);
                        JSONObject jsonObject2 = new JSONObject(reader.read());
                        String sshServerName2 = jsonObject2.getString(StringTable.decode(-17441135128580L));
                        String sshPayload2 = jsonObject2.getString(StringTable.decode(-17475494866948L));
                        String sshServerName3_4 = jsonObject2.getString(StringTable.decode(-17492674736132L));
                        String sslserver = jsonObject2.getString(StringTable.decode(-17552804278276L));
                        String sslpayload = jsonObject2.getString(StringTable.decode(-17612933820420L));
                        String sshServerName5 = jsonObject2.getString(StringTable.decode(-17694538199044L));
                        String sshpayload5 = jsonObject2.getString(StringTable.decode(-17776142577668L));
                        String sshssl = jsonObject2.getString(StringTable.decode(-17823387217924L));
                        int mode = jsonObject2.getInt(StringTable.decode(-17866336890884L));
                        switch (mode) {
                            case 2:
                                preferences.edit().putInt(StringTable.decode(-17913581531140L), 2).apply();
                                editor.putString(StringTable.decode(-17960826171396L), sshServerName2);
                                String serverName2 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-18016660746244L));
                                editor.putString(StringTable.decode(-18063905386500L), serverName2);
                                preferences.edit().putString(StringTable.decode(-18098265124868L), sshServerName2).apply();
                                break;
                            case 3:
                                preferences.edit().putInt(StringTable.decode(-18141214797828L), 3).apply();
                                editor.putString(StringTable.decode(-18188459438084L), sshPayload2);
                                String serverNameMode3 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-18244294012932L));
                                editor.putString(StringTable.decode(-18278653751300L), serverNameMode3);
                                preferences.edit().putString(StringTable.decode(-18313013489668L), sshPayload2).apply();
                                break;
                            case 4:
                                preferences.edit().putInt(StringTable.decode(-18351668195332L), 4).apply();
                                editor.putString(StringTable.decode(-18398912835588L), sshServerName3_4);
                                editor.putString(StringTable.decode(-18441862508548L), sslserver);
                                String sslserverName = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-18497697083396L));
                                editor.putString(StringTable.decode(-18532056821764L), sslserverName);
                                preferences.edit().putString(StringTable.decode(-18566416560132L), sshServerName3_4).apply();
                                preferences.edit().putString(StringTable.decode(-18635136036868L), sslserver).apply();
                                break;
                            case 5:
                                preferences.edit().putInt(StringTable.decode(-18703855513604L), 5).apply();
                                editor.putString(StringTable.decode(-18751100153860L), sslpayload);
                                editor.putString(StringTable.decode(-18794049826820L), sshServerName5);
                                editor.putString(StringTable.decode(-18849884401668L), sshpayload5);
                                String sshSSLServername5 = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-18901424009220L));
                                editor.putString(StringTable.decode(-18935783747588L), sshSSLServername5);
                                preferences.edit().putString(StringTable.decode(-18970143485956L), sshServerName5).apply();
                                preferences.edit().putString(StringTable.decode(-19034567995396L), sslpayload).apply();
                                preferences.edit().putString(StringTable.decode(-19094697537540L), sshpayload5).apply();
                                break;
                            case 6:
                                preferences.edit().putInt(StringTable.decode(-19141942177796L), 6).apply();
                                editor.putString(StringTable.decode(-19189186818052L), sshssl);
                                editor.putString(StringTable.decode(-19219251589124L), StringTable.decode(-19262201262084L));
                                editor.putString(StringTable.decode(-19305150935044L), StringTable.decode(-19339510673412L));
                                preferences.edit().putString(StringTable.decode(-19360985509892L), sshssl).apply();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } else if (!preferences.getBoolean(StringTable.decode(-19399640215556L), false)
                    && !preferences.getBoolean(StringTable.decode(-19464064724996L), true)) {
                int payloadPosition = payloadSpinner.getSelectedItemPosition();
                boolean isWS7 = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-19545669103620L));
                boolean isSSL7 = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-19571438907396L));
                boolean isSlowDNS7 = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-19614388580356L));
                boolean isXray7 = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-19661633220612L));
                // The first true flag wins, in the order isWS7, isSSL7, isSlowDNS7, isXray7. If
                // none is true, the mode falls back to 2, with proxy_port7 stored.
                if (isWS7) {
                    preferences.edit().putInt(StringTable.decode(-19695992958980L), 3).apply();
                    String payload7 = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-19743237599236L));
                    editor.putString(StringTable.decode(-19760417468420L), payload7);
                } else if (isSSL7) {
                    preferences.edit().putInt(StringTable.decode(-19816252043268L), 4).apply();
                    String sslserverName7 = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-19863496683524L));
                    String sslpayload7 = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-19897856421892L));
                    editor.putString(StringTable.decode(-19915036291076L), sslserverName7);
                    editor.putString(StringTable.decode(-19970870865924L), sslpayload7);
                } else if (isSlowDNS7) {
                    preferences.edit().putInt(StringTable.decode(-20013820538884L), 5).apply();
                    String slowdns_pub7 = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-20061065179140L));
                    String sldnss_ns7 = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-20095424917508L));
                    editor.putString(StringTable.decode(-20112604786692L), slowdns_pub7);
                    editor.putString(StringTable.decode(-20168439361540L), sldnss_ns7);
                } else if (isXray7) {
                    preferences.edit().putInt(StringTable.decode(-20211389034500L), 6).apply();
                    String xray_uid7 = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-20258633674756L));
                    editor.putString(StringTable.decode(-20288698445828L), xray_uid7);
                } else {
                    preferences.edit().putInt(StringTable.decode(-20318763216900L), 2).apply();
                    String proxy_port7 = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-20366007857156L));
                    editor.putString(StringTable.decode(-20400367595524L), proxy_port7);
                }
            }
            // Values saved through their own apply calls remain even when a later step throws and
            // this batch apply is skipped.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the receiver registered in onCreate, cancels the traffic refresh and the
     * countdown, and clears timerRestored so the next instance restores the saved time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        timerRestored = false;
        if (trafficTimer != null) {
            trafficTimer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {}

    /**
     * For the start button, saveSettings runs before applyServerSettings, so both sets of
     * preferences are written before toggleVpn runs. connectedNotified is then reset so the next
     * connection is announced.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case org.tunnelcore.qt.R.id.useDns:
                final String wifiDnsTitle = StringTable.decode(-24227183456260L);
                final String wifiDnsMsg = StringTable.decode(-24429046919172L);
                showMessage(wifiDnsTitle, wifiDnsMsg);
                break;
            case org.tunnelcore.qt.R.id.btnAddTime:
                showRewardedDialog();
                break;
            case org.tunnelcore.qt.R.id.activity_starterButtonMain:
                saveSettings();
                applyServerSettings();
                toggleVpn(this);
                connectedNotified = false;
                break;
        }
    }

    /**
     * A pager over two views already in the layout. instantiateItem looks them up by id instead of
     * creating pages, and isViewFromObject compares identity. getCount is fixed at 2, so titles
     * must hold two entries.
     */
    public class TabPagerAdapter extends PagerAdapter {
        public List<String> titles;

        public TabPagerAdapter(List<String> title) {
            this.titles = title;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            int[] layout = {
                    org.tunnelcore.qt.R.id.tab1,
                    org.tunnelcore.qt.R.id.tab2
            };
            // Position 0 or 1 selects tab1 or tab2. The view is returned without being added to
            // the container because it is already part of the hierarchy.
            return MainActivity.this.findViewById(layout[position]);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Stores the server fields for the selected server and payload pair. The payload's flags pick
     * one server field, with the first true flag winning. Xray writes its two fields immediately
     * through separate applies, while the rest goes through editor. The shared fields follow, two
     * of them encrypted with ConfigStore.KEY, and then the payload's username and password when
     * its override flag is set. Errors, such as an index past either array, are printed and editor
     * is not applied.
     */
    public final void applyServerSettings() {
        try {
            SharedPreferences preferences = appPrefs.getPrefs();
            SharedPreferences.Editor editor = preferences.edit();
            int serverPosition = serverSpinner.getSelectedItemPosition();
            int payloadPosition = payloadSpinner.getSelectedItemPosition();
            boolean proxy = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-20456202170372L));
            boolean ssl = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-20481971974148L));
            boolean slowdns = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-20524921647108L));
            boolean xray = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-20572166287364L));

            if (proxy) {
                String proxyIsp = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-20606526025732L));
                editor.putString(StringTable.decode(-20640885764100L), proxyIsp);
            } else if (ssl) {
                String sslServerName = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-20675245502468L));
                editor.putString(StringTable.decode(-20709605240836L), sslServerName);
            } else if (slowdns) {
                String slowdnsNS = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-20743964979204L));
                editor.putString(StringTable.decode(-20778324717572L), slowdnsNS);
            } else if (xray) {
                String xrayProtoknow = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-20812684455940L));
                String xrayProtokKind = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-20851339161604L));
                preferences.edit().putString(StringTable.decode(-20911468703748L), xrayProtoknow).apply();
                preferences.edit().putString(StringTable.decode(-20950123409412L), xrayProtokKind).apply();
            } else {
                String sshServerName = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-21010252951556L));
                editor.putString(StringTable.decode(-21057497591812L), sshServerName);
            }

            String pdns_isp = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-21091857330180L));
            String pdns_port_server = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-21130512035844L));
            String server_checking = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-21164871774212L));
            String xray_uid = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-21207821447172L));
            String ssh_serv = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-21255066087428L));
            String ssh_port = config.getServers().getJSONObject(serverPosition).getString(StringTable.decode(-21302310727684L));

            editor.putString(StringTable.decode(-21323785564164L), ssh_port);

            // An encryption failure skips both encrypted values, but the rest of the batch is
            // still applied.
            try {
                String key = ConfigStore.KEY;
                editor.putString(StringTable.decode(-21375325171716L), AESCrypt.encrypt(key, xray_uid));
                editor.putString(StringTable.decode(-21409684910084L), AESCrypt.encrypt(key, ssh_serv));
            } catch (GeneralSecurityException ignore) {}

            editor.putString(StringTable.decode(-21444044648452L), pdns_isp);
            editor.putString(StringTable.decode(-21486994321412L), pdns_port_server);
            editor.putString(StringTable.decode(-21538533928964L), server_checking);
            boolean userOverride = config.getPayloads().getJSONObject(payloadPosition).getBoolean(StringTable.decode(-21611548372996L));
            String override_username = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-21654498045956L));
            String override_pass = config.getPayloads().getJSONObject(payloadPosition).getString(StringTable.decode(-21706037653508L));
            if (userOverride) {
                editor.putString(StringTable.decode(-21753282293764L), override_username);
                // The same username is stored under two keys, followed by the password under a
                // third.
                editor.putString(StringTable.decode(-21796231966724L), override_username);
                editor.putString(StringTable.decode(-21847771574276L), override_pass);
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the banner and hides its view when an impression is recorded. The other ad events are
     * ignored.
     */
    public final void loadBanner() {
        bannerAdView = findViewById(org.tunnelcore.qt.R.id.adBannerfirstView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdImpression() {
                bannerAdView.setVisibility(View.GONE);
            }
        });
    }
}
