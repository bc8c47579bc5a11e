/*
 * Shows an AlertDialog for entering a custom server. On Save, it packs the fields into a
 * JSONObject, writes them to the default SharedPreferences and hands the object to an Item
 * callback. init() inflates the layout, binds the input views to static fields and sets the
 * auto-login checkbox from the stored isAuto value; setOnServerAdded() attaches the buttons, and
 * show() creates the dialog from the builder. Both init() and setOnServerAdded() must run before
 * show(), because create() uses only what the builder holds at that moment, and the Save handler
 * reads static fields that stay null until init() runs.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;
import org.tunnelcore.qt.R;

public class ServerDialog {

    /**
     * A single AlertDialog.Builder is kept for the object's lifetime, so every show() creates a
     * new dialog from this same builder.
     */
    public ServerDialog(Context context) {
        dialogHelper = new AlertDialog.Builder(context);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    public AlertDialog.Builder dialogHelper;
    /**
     * These fields are static and shared by every ServerDialog: a second init() rebinds them to
     * its own views, and the Save handler of an earlier dialog then reads those newer views.
     */
    public static EditText serverNameEdit, flagEdit, hostEdit, portEdit, sslPortEdit, proxyHostEdit, proxyPortEdit, serverNameKeyEdit, chaveEdit, userEdit, passEdit;
    public static CheckBox  autoLoginCheck;
    public SharedPreferences prefs;
    /**
     * Holds "yes" or "no" to mirror the checkbox. It is set in init() and by the click listener,
     * is written to prefs under isAuto on Save, and is null until init() runs.
     */
    public String autoLoginState;
    public Context context;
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

        // A missing key yields "" and falls into the else branch, so auto-login starts unchecked
        // with the user and password fields disabled.
        if (prefs.getString("isAuto", "").equals("yes")) {
            autoLoginCheck.setChecked(true);
            userEdit.setEnabled(true);
            passEdit.setEnabled(true);
            autoLoginState = "yes";
        }
        else {
            autoLoginCheck.setChecked(false);
            userEdit.setEnabled(false);
            passEdit.setEnabled(false);
            autoLoginState = "no";
        }

        // Keeps the credential fields' enabled state and autoLoginState in step with each click.
        // Disabled fields are still read on Save.
        autoLoginCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(autoLoginCheck.isChecked()){
                    userEdit.setEnabled(true);
                    passEdit.setEnabled(true);
                    autoLoginState = "yes";
                }else{
                    userEdit.setEnabled(false);
                    passEdit.setEnabled(false);
                    autoLoginState = "no";
                }
            }
        });
        dialogHelper.setView(dialogView);
    }

    public void show() {
        dialogHelper.create().show();
    }

    public void setOnServerAdded(final Item item) {
        // Close has no listener, so it dismisses the dialog without saving anything.
        dialogHelper.setNegativeButton("Close", null);
        dialogHelper.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                JSONObject serverObject = new JSONObject();

                try {
                    // With an empty name, a toast is shown and nothing is stored or passed to
                    // item, yet the dialog still closes because AlertDialog buttons dismiss it
                    // after the listener runs.
                    if (serverNameEdit.getText().toString().isEmpty()) {
                        ToastUtil.makeText(context, "File name must not be empty!", ToastUtil.DURATION, 2).show();
                    }
                    else {


                        serverObject.put("Name", serverNameEdit.getText().toString());
                        // The JSON FLAG gets ".png" appended, while the prefs copy below stores
                        // the bare text: for example, input "de" becomes "de.png" here but stays
                        // "de" in prefs.
                        serverObject.put("FLAG", flagEdit.getText().toString() + ".png");
                        serverObject.put("ServerIP", hostEdit.getText().toString());
                        serverObject.put("ServerPort", portEdit.getText().toString());
                        serverObject.put("SSLPort", sslPortEdit.getText().toString());
                        serverObject.put("ProxyIP", proxyHostEdit.getText().toString());
                        serverObject.put("ProxyPort", proxyPortEdit.getText().toString());
                        serverObject.put("serverNameKey", serverNameKeyEdit.getText().toString());
                        serverObject.put("chaveKey", chaveEdit.getText().toString());
                        // User and password are encrypted with AESCrypt under a fixed key, for the
                        // JSON only. If encryption throws, control jumps to the catch before any
                        // prefs write or callback, so nothing is saved.
                        serverObject.put("ServerUser", AESCrypt.encrypt("\u2583\u2599\u259f\u2590\u2583\u259c\u259f\u259c", userEdit.getText().toString()));
                        serverObject.put("ServerPass", AESCrypt.encrypt("\u2583\u2599\u259f\u2590\u2583\u259c\u259f\u259c", passEdit.getText().toString()));

                        // Each key gets its own edit().apply(), so the writes are queued one at a
                        // time, and they run only after every JSON put above has succeeded. User
                        // and password go into prefs as typed, without encryption.
                        prefs.edit().putString("Name", serverNameEdit.getText().toString()).apply();
                        prefs.edit().putString("FLAG", flagEdit.getText().toString()).apply();
                        prefs.edit().putString("ServerIP", hostEdit.getText().toString()).apply();
                        prefs.edit().putString("ServerPort", portEdit.getText().toString()).apply();
                        prefs.edit().putString("SSLPort", sslPortEdit.getText().toString()).apply();
                        prefs.edit().putString("ProxyIP", proxyHostEdit.getText().toString()).apply();
                        prefs.edit().putString("ProxyPort", proxyPortEdit.getText().toString()).apply();
                        prefs.edit().putString("chaveKey", chaveEdit.getText().toString()).apply();
                        prefs.edit().putString("serverNameKey", serverNameKeyEdit.getText().toString()).apply();
                        prefs.edit().putString("ServerUser", userEdit.getText().toString()).apply();
                        prefs.edit().putString("ServerPass", passEdit.getText().toString()).apply();
                        prefs.edit().putString("sInfo", "Custom Server").apply();
                        // Stores the checkbox state so the next init() restores it.
                        prefs.edit().putString("isAuto", autoLoginState).apply();
                        serverObject.put("sInfo", "Custom Server");

                        // item receives the finished object only after the prefs writes have been
                        // queued.
                        item.onItem(serverObject);
                        ToastUtil.makeText(context, "Success Added!", ToastUtil.DURATION, 1).show();

                    }
                } catch (GeneralSecurityException e) {
                    // a failed encryption is silently ignored
                } catch (JSONException e) {
                    // The sInfo put is the only JSON step after the prefs writes, so a
                    // JSONException there would leave prefs written while item is never called.
                    ToastUtil.makeText(context, e.getMessage(), ToastUtil.DURATION, 2).show();
                }
            }
        });
    }
}
