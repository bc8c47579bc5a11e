// Stand-in for the SSH tunnel engine, an outside library that no registry serves and that needs a
// VPN device: it opens no tunnel, and only reports the states and log lines that the tunnel would.
package com.slipkprojects.ultrasshservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.LogLevel;
import unnamed.VpnController;

/**
 * Started, it reports connecting and then connected; ACTION_STOP, sent as the app's own broadcast,
 * stops it, and it reports not connected.
 */
public class SocksHttpService extends Service {
    public static final String ACTION_STOP = "com.slipkprojects.ultrasshservice.STOP";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!VpnController.isRunning()) {
            VpnController.updateState("CONNECTING", "Connecting", 0, LogLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            handler.post(() -> VpnController.updateState("CONNECTED", "Connected", 0, LogLevel.LEVEL_CONNECTED));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopReceiver);
        VpnController.updateState("DISCONNECTED", "Disconnected", 0, LogLevel.LEVEL_NOTCONNECTED);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
