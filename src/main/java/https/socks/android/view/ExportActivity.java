/*
 * Collects the tunnel settings saved in shared preferences plus the form's message and device ID
 * into one JSONObject, encrypts its text with AESCrypt under a fixed password from StringTable,
 * and writes the ciphertext to a file under the public Documents folder. Each checkbox listener
 * stores its toggle in the preferences as soon as it changes. The date checkbox drives
 * showDatePicker, which keeps selectedDate, the date label and the checkbox itself in step. The
 * export button checks the file name and device ID before calling writeFile, which closes the
 * activity only after a successful write.
 */
package https.socks.android.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.scottyab.aescrypt.AESCrypt;

import https.socks.android.activities.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;

import org.json.JSONObject;
import org.tunnelcore.qt.R;

import unnamed.AppPrefs;
import unnamed.ConfigStore;
import unnamed.StringTable;
import unnamed.ThemeHelper;
import unnamed.ToastUtil;

public class ExportActivity extends BaseActivity {
    public TextInputLayout messageLayout;
    public TextInputLayout deviceIdLayout;
    public EditText messageEdit;
    public EditText deviceIdEdit;
    public LinearLayout deviceIdContainer;
    public CheckBox blockRootCheckBox;
    public CheckBox addMessageCheckBox;
    public CheckBox lockCheckBox;
    public Button exportButton;
    public TextView datesText;
    public SharedPreferences prefs;
    /**
     * Milliseconds of the date picked in showDatePicker, or 0 when no date is chosen; unchecking
     * the date box, cancelling the picker or picking a past date puts it back to 0.
     */
    public long selectedDate = 0L;
    public CheckBox deviceIdCheckBox;
    public CheckBox datesCheckBox;
    public EditText fileNameEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        applyTheme();

        // One preferences instance is shared by every listener below and by the export handler.
        prefs = new AppPrefs(this).getSharedPreferences();
        // The folder is created up front; mkdirs simply returns false when it already exists, so
        // its result is ignored.
        File appFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-5436701536260L) + getString(R.string.app_name) + StringTable.get(-5445291470852L));
        //noinspection ResultOfMethodCallIgnored
        appFolder.mkdirs();
        new ConfigStore(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        //noinspection DataFlowIssue
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fileNameEdit = this.findViewById(R.id.etFilename);
        messageLayout = findViewById(R.id.messageLayout);
        // The message field stays disabled until the add-message box is checked (see its listener
        // below).
        messageLayout.setEnabled(false);
        messageEdit = this.findViewById(R.id.etMessage);
        exportButton = findViewById(R.id.btnExport);
        datesText = findViewById(R.id.datestxt);
        deviceIdLayout = findViewById(R.id.tiDeviceID);
        // The device ID views start hidden and are shown only while the device ID box is checked.
        deviceIdLayout.setVisibility(View.GONE);
        deviceIdContainer = findViewById(R.id.hidetxtid);
        deviceIdEdit = findViewById(R.id.etDeviceID);
        deviceIdCheckBox = findViewById(R.id.ckDeviceID);
        // The saved flag and the three device ID views change together, so the form always matches
        // the box.
        deviceIdCheckBox.setOnCheckedChangeListener((view, is_checked) -> {
            prefs.edit().putBoolean(StringTable.get(-5359392124932L), is_checked).apply();
            deviceIdLayout.setVisibility(is_checked ? View.VISIBLE : View.GONE);
            deviceIdEdit.setVisibility(is_checked ? View.VISIBLE : View.GONE);
            deviceIdContainer.setVisibility(is_checked ? View.VISIBLE : View.GONE);
        });
        
        datesCheckBox = findViewById(R.id.dates);
        // Checking the box opens the picker; unchecking clears the date and hides the label. The
        // picker's cancel and past-date paths call setChecked(false), which runs the else branch
        // here and saves false.
        datesCheckBox.setOnCheckedChangeListener((view, is_checked) -> {
            prefs.edit().putBoolean(StringTable.get(-8477538381828L), is_checked).apply();
            if (is_checked) {
                showDatePicker();
            } else {
                selectedDate = 0L;
                if (datesText != null) {
                    datesText.setVisibility(View.INVISIBLE);
                    datesText.setText(StringTable.get(-8503308185604L));
                }
            }
        });
        
        blockRootCheckBox = findViewById(R.id.blockroot);
        blockRootCheckBox.setOnCheckedChangeListener((view, is_checked) -> 
            prefs.edit().putBoolean(StringTable.get(-8434588708868L), is_checked).apply());
        
        addMessageCheckBox = findViewById(R.id.ckAddMessage);
        addMessageCheckBox.setOnCheckedChangeListener((view, is_checked) -> {
            prefs.edit().putBoolean(StringTable.get(-5406636765188L), is_checked).apply();
            messageLayout.setEnabled(is_checked);
            messageEdit.setEnabled(is_checked);
        });
        
        lockCheckBox = findViewById(R.id.ckLock);
        // The lock box is forced on and cannot be changed by the user.
        lockCheckBox.setChecked(true);
        lockCheckBox.setEnabled(false);
        
        // The message and device ID are read from their fields even when their boxes are
        // unchecked, so both always go into the JSON.
        exportButton.setOnClickListener(view -> {
            try {
                String fileName = fileNameEdit.getText().toString();
                boolean should_use_jumphost = prefs.getBoolean(StringTable.get(-6768141398020L), false);
                boolean disable_restriction = prefs.getBoolean(StringTable.get(-6798206169092L), false);
                boolean use_deviceid = deviceIdCheckBox.isChecked();
                String message = messageEdit.getText().toString();
                String deviceId = deviceIdEdit.getText().toString();
                String custom_dns1 = prefs.getString(StringTable.get(-6841155842052L), StringTable.get(-6884105515012L));
                String custom_dns2 = prefs.getString(StringTable.get(-6888400482308L), StringTable.get(-6927055187972L));
                String badvpn_list = prefs.getString(StringTable.get(-6931350155268L), StringTable.get(-7000069632004L));
                String dns_type = prefs.getString(StringTable.get(-7004364599300L), StringTable.get(-7073084076036L));
                String injection_text = prefs.getString(StringTable.get(-7077379043332L), StringTable.get(-7141803552772L));
                String advanced_settings = prefs.getString(StringTable.get(-7146098520068L), StringTable.get(-7206228062212L));
                String bugproxy = prefs.getString(StringTable.get(-7210523029508L), StringTable.get(-7257767669764L));
                String extra_setting = prefs.getString(StringTable.get(-7262062637060L), StringTable.get(-7300717342724L));
                // Falls back to 1 when no lifetime has been saved.
                int connection_lifetime = prefs.getInt(StringTable.get(-7305012310020L), 1);
                
                JSONObject jobject = new JSONObject();
                jobject.put(StringTable.get(-7352256950276L), custom_dns1);
                jobject.put(StringTable.get(-7386616688644L), custom_dns2);
                jobject.put(StringTable.get(-7403796557828L), advanced_settings);
                jobject.put(StringTable.get(-7485400936452L), injection_text);
                jobject.put(StringTable.get(-7567005315076L), bugproxy);
                jobject.put(StringTable.get(-7614249955332L), extra_setting);
                jobject.put(StringTable.get(-7657199628292L), badvpn_list);
                jobject.put(StringTable.get(-7717329170436L), dns_type);
                jobject.put(StringTable.get(-7777458712580L), connection_lifetime);
                jobject.put(StringTable.get(-7824703352836L), should_use_jumphost);
                jobject.put(StringTable.get(-7850473156612L), message);
                jobject.put(StringTable.get(-7884832894980L), disable_restriction);
                jobject.put(StringTable.get(-7927782567940L), use_deviceid);
                jobject.put(StringTable.get(-7975027208196L), deviceId);
                // The whole JSON text is encrypted in one call; any failure here or in the puts
                // above jumps to the catch, and nothing is written.
                String encrypted_string = AESCrypt.encrypt(StringTable.get(-8013681913860L), jobject.toString());
                File garFile = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-8035156750340L) + this.getString(R.string.app_name) + StringTable.get(-8043746684932L));

                // The checks run in order: an empty name is refused; with the device ID box off
                // the file is written; with it on, an empty ID is refused, an ID of exactly 32
                // characters is written, and any other length (31 or 33, say) is refused with a
                // toast.
                if (!fileName.isEmpty()) {
                    if (!deviceIdCheckBox.isChecked()) {
                        writeFile(garFile, fileName, encrypted_string);
                    } else if (deviceIdEdit.getText().toString().isEmpty()) {
                        ToastUtil.makeText(ExportActivity.this, StringTable.get(-8172595703812L), ToastUtil.DURATION, 2).show();
                    } else if (deviceIdEdit.getText().length() == 32) {
                        writeFile(garFile, fileName, encrypted_string);
                    } else {
                        ToastUtil.makeText(ExportActivity.this, StringTable.get(-8232725245956L), ToastUtil.DURATION, 2).show();
                    }
                } else {
                    ToastUtil.makeText(ExportActivity.this, StringTable.get(-8048041652228L), ToastUtil.DURATION, 2).show();
                }
            } catch (Exception ignored) {
                //noinspection ResultOfMethodCallIgnored
                new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-8292854788100L) + getString(R.string.app_name) + StringTable.get(-8301444722692L)).mkdirs();
                // Any exception in the handler recreates the folder and shows an error toast,
                // leaving the form open.
                ToastUtil.makeText(ExportActivity.this, StringTable.get(-8310034657284L), ToastUtil.DURATION, 3).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(@SuppressWarnings("NullableProblems") Menu menu) {
        // Adds no menu items of its own.
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@SuppressWarnings("NullableProblems") MenuItem item) {
        //noinspection SwitchIntDef
        switch (item.getItemId()) {
            // The toolbar's home arrow behaves like the back button; the call then still falls
            // through to super.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void applyTheme() {
        ThemeHelper.apply(this);
    }

    /**
     * Writes the encrypted text and closes the activity; on any failure it recreates the folder,
     * shows an error toast and keeps the form open.
     */
    public void writeFile(File garFile, String fileName, String encryptedSettings) {
        try {
            //noinspection deprecation
            File exportFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-5453881405444L), fileName + StringTable.get(-5522600882180L));
            FileOutputStream outputStream = new FileOutputStream(exportFile);
            StringTable.get(-5569845522436L);
            try {
                // getBytes encodes with the platform default charset.
                outputStream.write(encryptedSettings.getBytes());
                ToastUtil.makeText(ExportActivity.this, StringTable.get(-5578435457028L) + exportFile.getName(), ToastUtil.DURATION, 1).show();
            } finally {
                // The finally block closes the stream even if the write or the toast throws.
                outputStream.close();
            }
            // Reached only when the write and close both succeed.
            this.finish();
        } catch (Exception e) {
            //noinspection deprecation
            File appFolder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + StringTable.get(-5690104606724L) + getString(R.string.app_name) + StringTable.get(-5698694541316L));
            //noinspection ResultOfMethodCallIgnored
            appFolder.mkdirs();
            ToastUtil.makeText(ExportActivity.this, StringTable.get(-5707284475908L), ToastUtil.DURATION, 3).show();
        }
    }

    /**
     * Opens a date dialog that starts on tomorrow and accepts only dates not before the moment it
     * opened.
     */
    public final void showDatePicker() {
        Calendar c = Calendar.getInstance();
        // The moment the dialog opens; the OK handler rejects any date earlier than this.
        long today = c.getTimeInMillis();
        // 86,400,000 ms is 24 hours, so the dialog opens on tomorrow's date.
        c.setTimeInMillis(today + 86400000L);
        int start_year = c.get(Calendar.YEAR);
        int start_month = c.get(Calendar.MONTH);
        int start_day = c.get(Calendar.DAY_OF_MONTH);
        // selectedDate holds tomorrow while the dialog is open, until a date is picked or the
        // dialog is dismissed.
        selectedDate = c.getTimeInMillis();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view1, year1, monthOfYear, dayOfMonth) -> {
            Calendar c1 = Calendar.getInstance();
            // set changes only year, month and day, so the time of day stays the current time.
            c1.set(year1, monthOfYear, dayOfMonth);
            selectedDate = c1.getTimeInMillis();
        }, start_year, start_month, start_day);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (dialogInterface, i) -> {
            @SuppressLint("SimpleDateFormat") DateFormat df = DateFormat.getDateInstance();
            DatePicker datePicker = datePickerDialog.getDatePicker();
            Calendar calendar = Calendar.getInstance();
            // As above, the picked day keeps the current time of day, so picking today yields a
            // value slightly after today and is accepted.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            selectedDate = calendar.getTimeInMillis();
            // A past date is rejected: the value is cleared and the box unchecked, which also
            // hides the label through the checkbox listener.
            if (selectedDate < today) {
                selectedDate = 0L;
                if (datesCheckBox != null) {
                    datesCheckBox.setChecked(false);
                }
            } else {
                // Integer division truncates to whole days: tomorrow gives about 86,400,000 ms
                // plus the seconds spent in the dialog, so 1; today gives a few seconds, so 0.
                long days = ((selectedDate - today) / 1000 / 60 / 60 / 24);
                if (datesText != null) {
                    datesText.setVisibility(View.VISIBLE);
                    // The label shows the day count and the date in the locale's default date
                    // format.
                    datesText.setText(String.format(StringTable.get(-6733781659652L), days, df.format(selectedDate)));
                }
            }
        });
        // Pressing cancel clears the date and unchecks the box, just as a rejected date does.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), (DialogInterface.OnClickListener) (dialogInterface, i) -> {
            selectedDate = 0L;
            if (datesCheckBox != null) {
                datesCheckBox.setChecked(false);
            }
        });
        // Dismissing by back or outside touch takes the same path as the cancel button.
        datePickerDialog.setOnCancelListener(dialogInterface -> {
            selectedDate = 0L;
            if (datesCheckBox != null) {
                datesCheckBox.setChecked(false);
            }
        });
        datePickerDialog.show();
    }
}
