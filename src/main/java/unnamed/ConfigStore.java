/*
 * Reads the encrypted config file and gives its parts as JSON arrays and strings. Every getter
 * decrypts and parses the whole file again, so values are never cached between calls. Any failure
 * gives an empty object, so each getter falls back to an empty array or "".
 */
package unnamed;

import android.content.Context;

import com.scottyab.aescrypt.AESCrypt;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server and payload config: one JSON object, kept encrypted with KEY in the app's files
 * folder. Each read takes the file as it is then, so a config written there shows at once; with no
 * readable config the lists are empty.
 */
public class ConfigStore {
    public static final String KEY = "org.tunnelcore.qt.config";
    public static final String FILE_NAME = "config.json";

    public final File file;

    public ConfigStore(Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
    }

    public JSONArray getServers() {
        // optJSONArray gives null when the key is missing or is not an array. An empty array is
        // returned instead, so callers can loop without a null check.
        JSONArray servers = read().optJSONArray("Servers");
        return servers != null ? servers : new JSONArray();
    }

    public JSONArray getPayloads() {
        JSONArray payloads = read().optJSONArray("Payloads");
        return payloads != null ? payloads : new JSONArray();
    }

    public String getKey() {
        // optString gives "" when the key is missing.
        return read().optString("Key");
    }

    public String getSshInfo() {
        return read().optString("SshInfo");
    }

    public String getSslInfo() {
        return read().optString("SslInfo");
    }

    /**
     * A config from elsewhere is taken only when it carries this config's key.
     */
    public boolean verify(String configKey, String key) {
        // configKey must not be null. A null key simply fails the match.
        return configKey.equals(key);
    }

    public JSONObject read() {
        try {
            // The file bytes are turned into text with the platform default charset before
            // decryption.
            String encrypted = new String(Files.readAllBytes(file.toPath()));
            return new JSONObject(AESCrypt.decrypt(KEY, encrypted));
        } catch (IOException | GeneralSecurityException | JSONException e) {
            // A missing file, a wrong key or broken JSON all end here with an empty object.
            return new JSONObject();
        }
    }
}
