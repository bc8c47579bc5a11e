/*
 * Robolectric tests for moving settings in and out as AES-encrypted files. They cover
 * ExportActivity's form checks and the file it writes, and ImportActivity picking a file through
 * FileBrowserFragment and storing its settings. They also cover the browser's folder navigation
 * and its back history. Keys, file-name pieces and messages all come from StringTable by number.
 * Import files are written to external storage and then picked by clicking list rows, as a user
 * would.
 */
package https.socks.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.scottyab.aescrypt.AESCrypt;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.tunnelcore.qt.R;

import unnamed.FileBrowserFragment;
import unnamed.SecureStore;
import unnamed.StringTable;

@RunWith(RobolectricTestRunner.class)
public class SettingsTransferTest {
    private static String latestToast() {
        // The cast requires the toast's view to be a TextView.
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView()).getText().toString();
    }

    @Test
    public void exportChecksTheFormBeforeWriting() {
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        Button export = activity.findViewById(R.id.btnExport);

        // Each click hits the next check in order: first with nothing filled in, then with a
        // filename and the device ID box ticked but no ID, then with an ID that is too short.
        // Every failure shows its own StringTable message and leaves the screen open.
        export.performClick();
        assertEquals(StringTable.get(-8048041652228L), latestToast());

        ((EditText) activity.findViewById(R.id.etFilename)).setText("backup");
        ((CheckBox) activity.findViewById(R.id.ckDeviceID)).setChecked(true);
        export.performClick();
        assertEquals(StringTable.get(-8172595703812L), latestToast());

        ((EditText) activity.findViewById(R.id.etDeviceID)).setText("too-short");
        export.performClick();
        assertEquals(StringTable.get(-8232725245956L), latestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exportWritesTheEncryptedSettingsAndCloses() throws Exception {
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-5453881405444L));
        // The export folder must exist beforehand; mkdirs returning true also shows that it was
        // not there yet.
        assertTrue(folder.mkdirs());
        ((EditText) activity.findViewById(R.id.etFilename)).setText("backup");
        ((CheckBox) activity.findViewById(R.id.ckDeviceID)).setChecked(true);
        ((EditText) activity.findViewById(R.id.etDeviceID)).setText("0123456789abcdef0123456789abcdef");
        ((Button) activity.findViewById(R.id.btnExport)).performClick();

        // The file name is the filename field plus a StringTable suffix; the file is read back and
        // decrypted with a StringTable key.
        File written = new File(folder, "backup" + StringTable.get(-5522600882180L));
        String json = AESCrypt.decrypt(StringTable.get(-8013681913860L), new String(Files.readAllBytes(written.toPath())));
        JSONObject settings = new JSONObject(json);
        // Both the 32-character device ID and the ticked box must be in the JSON.
        assertEquals("0123456789abcdef0123456789abcdef", settings.getString(StringTable.get(-7975027208196L)));
        assertTrue(settings.getBoolean(StringTable.get(-7927782567940L)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void importFromTheBrowserStoresTheSettingsAndCloses() throws Exception {
        ImportActivity activity = importFromTheBrowser(new JSONObject()
                .put(StringTable.get(-6480378589188L), true)
                .put(StringTable.get(-6531918196740L), "9.9.9.9"));

        // Import writes into the default shared preferences under StringTable keys and also leaves
        // an entry in SecureStore. One toast is shown and the activity closes.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(prefs.getBoolean(StringTable.get(-6506148392964L), false));
        assertEquals("9.9.9.9", prefs.getString(StringTable.get(-6566277935108L), null));
        assertTrue(new SecureStore(activity, StringTable.get(-6385889308676L)).contains(StringTable.get(-6385889308676L)));
        assertTrue(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void importOfAFileWithoutAllKeysShowsTheErrorAndChangesNothing() throws Exception {
        // Only one of the two keys is given, so the import must be refused with a snackbar before
        // any preference or SecureStore entry is written.
        ImportActivity activity = importFromTheBrowser(new JSONObject().put(StringTable.get(-6480378589188L), true));

        TextView error = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(error.getText().toString().startsWith(StringTable.get(-5123168923652L)));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getAll().isEmpty());
        assertFalse(new SecureStore(activity, StringTable.get(-6385889308676L)).contains(StringTable.get(-6385889308676L)));
        assertFalse(activity.isFinishing());
    }

    /** Writes the settings, encrypted, to a file that the browser accepts and picks it there. */
    private static ImportActivity importFromTheBrowser(JSONObject settings) throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // The name is put together from StringTable pieces so that the browser lists the file.
        String name = "cfg" + StringTable.decode(-596273393668L) + StringTable.decode(-33268089614340L)
                + StringTable.get(-5075924283396L) + StringTable.decode(-3349347430404L);
        Files.write(new File(storage, name).toPath(), AESCrypt.encrypt(StringTable.get(-6450313818116L), settings.toString()).getBytes());

        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Row 0 opens the storage folder; the file's row is then found by name in browser.entries,
        // because its position depends on the other entries.
        click(list, 0);
        FileBrowserFragment browser = activity.fileBrowser;
        int position = -1;
        for (int i = 0; i < browser.entries.size(); i++) {
            if (name.equals(browser.entries.get(i).name)) {
                position = i;
            }
        }
        click(list, position);
        return activity;
    }

    @Test
    public void browserEntersAFolderAndGoesBackThroughHistory() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Folder b is made before a, so the later order a, b shows that the browser sorts them.
        assertTrue(new File(storage, "b").mkdir());
        assertTrue(new File(storage, "a").mkdir());
        String listed = "z" + StringTable.decode(-3370822266884L);
        Files.write(new File(storage, listed).toPath(), new byte[]{1});
        Files.write(new File(storage, "notes.txt").toPath(), new byte[]{1});
        // Of the three files, only listed appears in the browser; notes.txt and the name with the
        // StringTable prefix are left out.
        Files.write(new File(storage, StringTable.decode(-3340757495812L) + "x" + StringTable.decode(-3370822266884L)).toPath(), new byte[]{1});

        ActivityController<ImportActivity> controller = Robolectric.buildActivity(ImportActivity.class).setup();
        ImportActivity activity = controller.get();
        FileBrowserFragment browser = activity.fileBrowser;
        ListView list = activity.findViewById(R.id.listView);
        // The top level has three entries; the first is the storage folder, whose name becomes the
        // toolbar title once it is entered.
        assertEquals(3, browser.entries.size());
        String storageName = browser.entries.get(0).name;

        click(list, 0);
        // Inside the folder: first an entry with no file, then folders a and b in sorted order,
        // then the one accepted file.
        assertEquals(4, browser.entries.size());
        assertEquals(null, browser.entries.get(0).file);
        assertEquals("a", browser.entries.get(1).name);
        assertEquals("b", browser.entries.get(2).name);
        assertEquals(listed, browser.entries.get(3).name);
        assertEquals(storageName, activity.toolbar.getTitle().toString());

        // Back returns to the top list without finishing; a second back at the top finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(3, browser.entries.size());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browserRefusesAnUnreadableEntryWithAMessage() {
        ImportActivity activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        // Row 1 of the top list is the unreadable entry: the list stays at three entries and a
        // dialog shows a StringTable message.
        click(activity.findViewById(R.id.listView), 1);
        assertEquals(3, activity.fileBrowser.entries.size());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(StringTable.decode(-33053341249540L), message.getText().toString());
    }

    private static void click(ListView list, int position) {
        // The idle before the click lets the list lay out its rows so getChildAt finds them; the
        // idle after lets the click's posted work finish.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(position), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
