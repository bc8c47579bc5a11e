/*
 * Imports an encrypted settings file, either from a URI handed in by the launching intent or from
 * a file picked in a FileBrowserFragment. Both paths read the whole file into a string and pass it
 * to importSettings, which decrypts it with AESCrypt under a fixed password, parses it as JSON,
 * stores the full decrypted text in a SecureStore entry and writes a few preferences through one
 * shared editor. importSettings finishes the activity on success and rethrows on failure so each
 * caller shows its own error. The back and home actions defer to the file browser, which decides
 * when the activity may close.
 */
package https.socks.android.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.scottyab.aescrypt.AESCrypt;

import https.socks.android.activities.BaseActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import org.json.JSONObject;
import org.tunnelcore.qt.R;

import unnamed.AppPrefs;
import unnamed.ConfigStore;
import unnamed.FileBrowserFragment;
import unnamed.SecureStore;
import unnamed.StringTable;
import unnamed.ThemeHelper;
import unnamed.ToastUtil;

public class ImportActivity extends BaseActivity {
    public FragmentManager fragmentManager = null;
    public FragmentTransaction fragmentTransaction = null;
    public FileBrowserFragment fileBrowser;
    public Toolbar toolbar;
    public LinearLayout mainLayout;
    /**
     * A single editor kept for the whole activity; each apply below commits all of its pending
     * edits.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Returns the part of the absolute path after the last occurrence of one StringTable string
     * when the path contains another, and a fixed fallback string otherwise; onCreate compares the
     * result with an expected value.
     */
    public String getFileName(File file) {
        String result;
        String filePath = file.getAbsolutePath();
        if (filePath.contains(StringTable.get(-5831838527492L))) {
            result = filePath.substring(filePath.lastIndexOf(StringTable.get(-5840428462084L)) + 1);
        } else {
            result = StringTable.get(-5849018396676L);
        }
        return result;
    }

    @SuppressLint("ApplySharedPref")
    public void importSettings(String decodedSettings) throws Exception {
        try {
            // The toast is shown before decryption, so it appears even when the import then fails.
            ToastUtil.makeText(ImportActivity.this, StringTable.get(-6231270486020L), ToastUtil.DURATION, 1).show();

            // A wrong password or damaged text throws here, before anything is written.
            String newSettings = AESCrypt.decrypt(StringTable.get(-6450313818116L), decodedSettings);

            // getBoolean and getString throw when a key is missing, so a file that fails to decrypt
            // or parse leaves the store and the preferences as they were.
            JSONObject jSonSettings = new JSONObject(newSettings);

            boolean disable_restrictionb = jSonSettings.getBoolean(StringTable.get(-6480378589188L));
            String custom_dns1 = jSonSettings.getString(StringTable.get(-6531918196740L));

            // These two values are applied before the SecureStore write, so an exception from the
            // store leaves them saved while the two later values are not.
            prefsEditor.putInt(StringTable.get(-6299989962756L), 6).apply();

            prefsEditor.putBoolean(StringTable.get(-6338644668420L), true).apply();

            // The full decrypted JSON text is kept as one entry.
            SecureStore secureStore = new SecureStore(this, StringTable.get(-6385889308676L));

            // Updating when the key exists and inserting otherwise means a repeated import
            // replaces the stored settings instead of adding another entry.
            if (secureStore.contains(StringTable.get(-6471788654596L))) {
                secureStore.update(newSettings);
            } else {
                secureStore.insert(newSettings);
            }

            prefsEditor.putBoolean(StringTable.get(-6506148392964L), disable_restrictionb).apply();

            prefsEditor.putString(StringTable.get(-6566277935108L), custom_dns1).apply();

            // Reached only after every write above.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so the caller shows its own message: a snackbar from the file browser, a
            // toast from onCreate.
            throw e;
        }
    }

    public final void applyTheme() {
        ThemeHelper.apply(this);
    }

    @Override
    public void onBackPressed() {
        // The activity is left only when fileBrowser.navigateBack() returns true.
        if (this.fileBrowser.navigateBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns the file's bytes decoded as text; if the file cannot be opened it shows a toast,
     * logs the error and returns an empty string.
     */
    public final String readFileText(String filePath) {
        //noinspection ResultOfMethodCallIgnored
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-6587752771588L) + getString(R.string.app_name) + StringTable.get(-6596342706180L)).mkdirs();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            InputStream inputStream = new FileInputStream(filePath);

            int i;
            try {
                // Copies one byte at a time until read returns -1 at the end of the file.
                i = inputStream.read();
                while (i != -1) {
                    byteArrayOutputStream.write(i);
                    i = inputStream.read();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), StringTable.get(-6604932640772L), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            Log.e(StringTable.get(-6716601790468L), e.getMessage());
        }
        // Decoded with the platform default charset.
        return byteArrayOutputStream.toString();
    }

    /**
     * Reads the stream in 1024-char chunks and closes it. A read error reaches the caller, and
     * nothing is imported.
     */
    public final void readStream(InputStream in) throws Exception {
        StringBuilder jsonString = new StringBuilder();
        try (Reader r = new BufferedReader(new InputStreamReader(in))) {

            int c;
            char[] buffer = new char[1024];
            // read with a non-zero length blocks until data arrives, so the loop ends only at -1,
            // end of stream.
            while ((c = r.read(buffer, 0, buffer.length)) > 0) {
                jsonString.append(buffer, 0, c);
            }
        }

        String s = jsonString.toString();

        // Exceptions from importSettings propagate to the caller unchanged.
        importSettings(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before any view is created.
        applyTheme();

        prefsEditor = new AppPrefs(this).getSharedPreferences().edit();

        //noinspection ResultOfMethodCallIgnored
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-5853313363972L) + getString(R.string.app_name) + StringTable.get(-5861903298564L)).mkdirs();
        new ConfigStore(this);

        Intent intent = getIntent();
        String scheme = intent.getScheme();
        // Only intents whose scheme matches one of two StringTable strings are imported at launch;
        // any other launch goes straight to the file browser.
        if (scheme != null && (scheme.equals(StringTable.get(-5870493233156L)) || scheme.equals(StringTable.get(-5891968069636L)))) {
            Uri uri = intent.getData();
            // The URI path is used only to check the name; the content itself is read through the
            // content resolver from the URI.
            File file = new File(uri.getPath());
            String type = getFileName(file);
            try {
                if (type != null && type.equals(StringTable.get(-5926327808004L))) {
                    // On success importSettings calls finish, but onCreate keeps running and still
                    // builds the layout below.
                    InputStream attachment = getContentResolver().openInputStream(uri);
                    readStream(attachment);
                } else {
                    Toast.makeText(this, StringTable.get(-6050881859588L), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure, including a bad password or bad JSON, shows a toast and the file
                // browser is still shown.
                Toast.makeText(this, StringTable.get(-5939212709892L), Toast.LENGTH_SHORT).show();
            }
        }

        // The layout is set only after the intent import has been tried.
        setContentView(R.layout.import_activity);

        this.mainLayout = findViewById(R.id.mainv5);

        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setTitle(StringTable.get(-6162551009284L));

        setSupportActionBar(this.toolbar);
        //noinspection DataFlowIssue
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // first let's instantiate the fragments
        this.fragmentManager = getSupportFragmentManager();
        this.fragmentTransaction = this.fragmentManager.beginTransaction();

        this.fileBrowser = new FileBrowserFragment();
        this.fileBrowser.setListener(new FileBrowserFragment.FileSelectionListener() {
            @Override
            public void onFilesSelected(FileBrowserFragment source, ArrayList<String> selectedFiles) {
                // just read the first file
                if (selectedFiles.get(0).contains(StringTable.get(-5075924283396L))) {
                    try {
                        String fileText = readFileText(selectedFiles.get(0));

                        importSettings(fileText);

                    } catch (Exception e) {
                        // The exception's message is appended to the snackbar text.
                        Snackbar.make(ImportActivity.this.mainLayout, StringTable.get(-5123168923652L) + e.getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    Snackbar.make(ImportActivity.this.mainLayout, StringTable.get(-5239133040644L), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onPathChanged(String newPathName) {
                // The toolbar title follows the folder currently shown in the browser.
                ImportActivity.this.toolbar.setTitle(newPathName);
            }
        });
        // The fragment's tag is a fixed prefix plus its toString.
        this.fragmentTransaction.add(R.id.fragment_container, this.fileBrowser, StringTable.get(-6226975518724L) + this.fileBrowser.toString());
        this.fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(@SuppressWarnings("NullableProblems") MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed, so the browser can navigate up before the activity
            // closes.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The browser's media receiver is unregistered before the activity is torn down.
        this.fileBrowser.unregisterMediaReceiver();
        super.onDestroy();
    }
}
