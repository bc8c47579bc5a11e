/*
 * Drives the add-server dialog through a live activity in two rounds that share one callback list.
 * First, auto-login is switched on and the form is submitted empty: nothing reaches the callback,
 * and the toast shown has the colour at index 2 of ToastUtil.COLORS. Then a filled form hands on
 * one server object with encrypted credentials, writes the host and the auto-login choice to
 * default preferences, and shows a toast with colour index 1. The test reads the dialog's views
 * through static fields, so it relies on each new dialog replacing them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.scottyab.aescrypt.AESCrypt;

import https.socks.android.view.ExportActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerDialogTest {
    /**
     * Key handed to AESCrypt.decrypt below; the stored credentials decrypt to the typed text only
     * if it matches the key the dialog encrypts with.
     */
    private static final String CIPHER_KEY = "\u2583\u2599\u259f\u2590\u2583\u259c\u259f\u259c";

    @Test
    public void savesTheServerWithEncryptedCredentialsAndHandsItOn() throws Exception {
        // setup() takes the activity through create, start and resume, so it can host a shown
        // dialog.
        ExportActivity host = Robolectric.buildActivity(ExportActivity.class).setup().get();
        // Stays empty after the rejected submit, which proves the invalid form never reached the
        // callback.
        List<JSONObject> added = new ArrayList<>();
        ServerDialog dialog = new ServerDialog(host);
        dialog.init();
        dialog.setOnServerAdded(added::add);
        dialog.show();
        // The cast holds only while ServerDialog shows an androidx AlertDialog.
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();

        // Credential fields start disabled, and the auto-login click is what enables both of them.
        assertFalse(ServerDialog.userEdit.isEnabled());
        ServerDialog.autoLoginCheck.performClick();
        assertTrue(ServerDialog.userEdit.isEnabled());
        assertTrue(ServerDialog.passEdit.isEnabled());

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main looper, so any posted toast or callback has happened before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(added.isEmpty());
        assertEquals(2, colourIndexOfLatestToast());

        // A fresh dialog for the valid round, with the same list; because the first round added
        // nothing, get(0) below is this round's server.
        dialog = new ServerDialog(host);
        dialog.init();
        dialog.setOnServerAdded(added::add);
        dialog.show();
        // The new dialog starts with its credential fields off again, so they are switched on
        // before typing.
        ServerDialog.autoLoginCheck.performClick();
        ServerDialog.serverNameEdit.setText("Home");
        ServerDialog.flagEdit.setText("de");
        ServerDialog.hostEdit.setText("127.0.0.1");
        ServerDialog.userEdit.setText("alice");
        ServerDialog.passEdit.setText("secret");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject server = added.get(0);
        assertEquals("Home", server.getString("Name"));
        // The typed flag code "de" comes back as the file name "de.png".
        assertEquals("de.png", server.getString("FLAG"));
        assertEquals("alice", AESCrypt.decrypt(CIPHER_KEY, server.getString("ServerUser")));
        assertEquals("secret", AESCrypt.decrypt(CIPHER_KEY, server.getString("ServerPass")));
        // The host is not put in the JSON object; it goes to default preferences under "ServerIP",
        // with auto-login stored as "yes".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host);
        assertEquals("127.0.0.1", prefs.getString("ServerIP", null));
        assertEquals("yes", prefs.getString("isAuto", null));
        assertEquals(1, colourIndexOfLatestToast());
    }

    /**
     * Maps the latest toast's background colour to its position in ToastUtil.COLORS, or -1 if no
     * entry matches. A toast view that is not a TextView with a ColorDrawable background fails the
     * test on the cast.
     */
    private static int colourIndexOfLatestToast() {
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        int colour = ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
        // On duplicate colours the lowest index wins.
        for (int i = 0; i < ToastUtil.COLORS.length; i++) {
            if (ToastUtil.COLORS[i] == colour) {
                return i;
            }
        }
        return -1;
    }
}
