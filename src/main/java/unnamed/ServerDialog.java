package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;
import org.tunnelcore.qt.R;

public class ServerDialog {

    public ServerDialog(Context context) {
        dialogHelper = new AlertDialogBuilder(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public AlertDialogBuilder dialogHelper;
    public static EditText serverNameEdit, flagEdit, hostEdit, portEdit, sslPortEdit, proxyHostEdit, proxyPortEdit, serverNameKeyEdit, chaveEdit, userEdit, passEdit;
    public static CheckBox  autoLoginCheck;
    public SharedPreferences prefs;
    public String autoLoginState;
    public Context context;
    public static CheckBox getAutoLoginCheck() {
        return autoLoginCheck;
    }
    public static EditText getUserEdit() {
        return userEdit;
    }
    public static EditText getProxyHostEdit() {
        return proxyHostEdit;
    }
    public static EditText getProxyPortEdit() {
        return proxyPortEdit;
    }
    public static EditText getServerNameKeyEdit() {
        return serverNameKeyEdit;
    }
    public static EditText getChaveEdit() {
        return chaveEdit;
    }
    public static SharedPreferences getPrefs(ServerDialog dialog) {
        return dialog.prefs;
    }
    public static EditText getPassEdit() {
        return passEdit;
    }
    public static String getAutoLoginState(ServerDialog dialog) {
        return dialog.autoLoginState;
    }
    public static String setAutoLoginState(ServerDialog dialog, String state) {
        return dialog.autoLoginState = state;
    }
    public static EditText getServerNameEdit() {
        return serverNameEdit;
    }
    public static Context getContext(ServerDialog dialog) {
        return dialog.context;
    }
    public static EditText getFlagEdit() {
        return flagEdit;
    }
    public static EditText getHostEdit() {
        return hostEdit;
    }
    public static EditText getPortEdit() {
        return portEdit;
    }
    public static EditText getSslPortEdit() {
        return sslPortEdit;
    }
    public void init() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_server, null);
        serverNameEdit = dialogView.findViewById(R.id.sName);
        flagEdit = dialogView.findViewById(R.id.sFlag);
        hostEdit = dialogView.findViewById(R.id.sHost);
        portEdit = dialogView.findViewById(R.id.sPort);
        sslPortEdit = dialogView.findViewById(R.id.sslPort);
        proxyHostEdit = dialogView.findViewById(R.id.rHost);
        proxyPortEdit = dialogView.findViewById(R.id.rPort);
        chaveEdit = dialogView.findViewById(R.id.chavekey);
        serverNameKeyEdit = dialogView.findViewById(R.id.servernamekey);
        userEdit = dialogView.findViewById(R.id.user);
        passEdit = dialogView.findViewById(R.id.pass);
        autoLoginCheck = dialogView.findViewById(R.id.autologin);

        int stateInt;
        if (prefs.getString("isAuto", "").equals("yes")) {
            autoLoginCheck.setChecked(true);
            userEdit.setEnabled(true);
            passEdit.setEnabled(true);
            stateInt = 1;
        }
        else {
            autoLoginCheck.setChecked(false);
            userEdit.setEnabled(false);
            passEdit.setEnabled(false);
            stateInt = 0;
        }
        if (stateInt == 1) {
            autoLoginState = "yes";
        }
        else {
            autoLoginState = "no";
        }

        autoLoginCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int stateInt;
                if(getAutoLoginCheck().isChecked()){
                    getUserEdit().setEnabled(true);
                    getPassEdit().setEnabled(true);
                    stateInt = 1;
                }else{
                    getUserEdit().setEnabled(false);
                    getPassEdit().setEnabled(false);
                    stateInt = 0;
                }
                if (stateInt == 1) {
                    setAutoLoginState(ServerDialog.this, "yes");
                }
                else {
                    setAutoLoginState(ServerDialog.this, "no");
                }
            }
        });
        dialogHelper.setView(dialogView);
    }

    public void show() {
        dialogHelper.create().show();
    }

    public void setOnServerAdded(final Item item) {
        dialogHelper.setNegativeButton("Close", null);
        dialogHelper.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                JSONObject serverObject = new JSONObject();

                try {
                    if (getServerNameEdit().getText().toString().isEmpty()) {
                        ToastUtil.makeText(getContext(ServerDialog.this), "File name must not be empty!", ToastUtil.DURATION, 2).show();
                    }
                    else {


                        serverObject.put("Name", getServerNameEdit().getText().toString());
                        serverObject.put("FLAG", getFlagEdit().getText().toString() + ".png");
                        serverObject.put("ServerIP", getHostEdit().getText().toString());
                        serverObject.put("ServerPort", getPortEdit().getText().toString());
                        serverObject.put("SSLPort", getSslPortEdit().getText().toString());
                        serverObject.put("ProxyIP", getProxyHostEdit().getText().toString());
                        serverObject.put("ProxyPort", getProxyPortEdit().getText().toString());
                        serverObject.put("serverNameKey", getServerNameKeyEdit().getText().toString());
                        serverObject.put("chaveKey", getChaveEdit().getText().toString());
                        serverObject.put("ServerUser", AESCrypt.encrypt("\u2583\u2599\u259f\u2590\u2583\u259c\u259f\u259c", getUserEdit().getText().toString()));
                        serverObject.put("ServerPass", AESCrypt.encrypt("\u2583\u2599\u259f\u2590\u2583\u259c\u259f\u259c", getPassEdit().getText().toString()));

                        getPrefs(ServerDialog.this).edit().putString("Name", getServerNameEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("FLAG", getFlagEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("ServerIP", getHostEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("ServerPort", getPortEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("SSLPort", getSslPortEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("ProxyIP", getProxyHostEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("ProxyPort", getProxyPortEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("chaveKey", getChaveEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("serverNameKey", getServerNameKeyEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("ServerUser", getUserEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("ServerPass", getPassEdit().getText().toString()).apply();
                        getPrefs(ServerDialog.this).edit().putString("sInfo", "Custom Server").apply();
                        getPrefs(ServerDialog.this).edit().putString("isAuto", getAutoLoginState(ServerDialog.this)).apply();
                        serverObject.put("sInfo", "Custom Server").toString();

                        item.onItem(serverObject);
                        ToastUtil.makeText(getContext(ServerDialog.this), "Success Added!", ToastUtil.DURATION, 1).show();

                    }
                } catch (GeneralSecurityException e) {
                    // a failed encryption is silently ignored
                } catch (JSONException e) {
                    ToastUtil.makeText(getContext(ServerDialog.this), e.getMessage(), ToastUtil.DURATION, 2).show();
                }
            }
        });
    }
}
