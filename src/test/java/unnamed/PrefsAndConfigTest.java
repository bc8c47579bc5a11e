/*
 * Robolectric tests for ConfigStore and AppPrefs. They read with no config file and with an
 * unreadable one, check a config's key, and run migrate on a setting stored with the wrong type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsAndConfigTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void configStoreHoldsEmptyListsWithoutAReadableConfig() throws Exception {
        ConfigStore config = new ConfigStore(app);
        assertEquals(0, config.getServers().length());
        assertEquals(0, config.getPayloads().length());
        assertEquals("", config.getKey());

        // A file that is not AES ciphertext also gives empty lists instead of a throw.
        Files.write(new File(app.getFilesDir(), ConfigStore.FILE_NAME).toPath(), "not encrypted".getBytes());
        assertEquals(0, config.getServers().length());
    }

    @Test
    public void configStoreTakesOnlyAConfigWithItsOwnKey() {
        ConfigStore config = new ConfigStore(app);
        // Matching keys pass and differing ones fail.
        assertTrue(config.verify("key-1", "key-1"));
        assertFalse(config.verify("key-2", "key-1"));
    }

    @Test
    public void migrateDropsATextSettingOfAnotherTypeAndGivesItsDefaultBack() {
        SharedPreferences prefs = new AppPrefs(app).getSharedPreferences();
        // ServerPort is stored as an int where a string is read; migrate drops it so its default
        // of 22 comes back, while the string ProxyIP is kept.
        prefs.edit().putInt("ServerPort", 2222).putString("ProxyIP", "proxy.example").apply();
        AppPrefs.migrate(app);
        assertEquals("22", prefs.getString("ServerPort", null));
        assertEquals("proxy.example", prefs.getString("ProxyIP", null));
    }
}
