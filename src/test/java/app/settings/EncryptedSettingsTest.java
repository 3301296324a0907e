/*
 * Robolectric tests that read the settings both through AppSettingsStore and straight from the
 * backing SharedPreferences file, to show what is really written. The key store provider is
 * installed before each test so the store can create and use its key.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import app.error.CryptoError;
import app.error.ErrorLabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubkeystore.AndroidKeyStoreProvider;

/**
 * The secrets in the settings go through the app's own encryption (app/secure) with the key in the key store
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedSettingsTest {
    /** An IV, then 15 bytes: no whole AES block, so no key can decrypt it (whole zero blocks decrypt to a valid padding with one key in 256). */
    public static final String UNREADABLE = "AAAAAAAAAAAAAAAAAAAAAA==\nAAAAAAAAAAAAAAAAAAAA\n";
    private Context context;
    private SharedPreferences raw;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = ApplicationProvider.getApplicationContext();
        // Mode 0 is MODE_PRIVATE; this is the file the store writes to, read here without
        // decryption.
        raw = context.getSharedPreferences("AppSettingsPreference", 0);
    }

    @Test
    public void secretsRoundTripEncryptedAndClearRemovesThem() {
        AppSettingsStore settings = new AppSettingsStore(context);
        settings.setWalletCode("9876543210123456");
        settings.setPassCode("1357");
        settings.setCreateRequestingMailAddress("user@mail.example");

        // A second store reads the values back from the preferences, not from the first instance.
        AppSettingsStore fresh = new AppSettingsStore(context);
        assertEquals("9876543210123456", fresh.getWalletCode2());
        assertEquals("1357", fresh.getPassCode2());
        assertEquals("user@mail.example", fresh.getCreateRequestingMailAddress2());
        String stored = raw.getString("CuTpmHKUfwbmhmWP", null);
        // The raw entry neither equals the wallet code nor contains it.
        assertNotEquals("9876543210123456", stored);
        assertEquals(false, stored.contains("9876543210123456"));

        // After clear, a new store finds nothing either, so the entries are gone from the file and
        // not just from this instance.
        fresh.clear();
        assertNull(new AppSettingsStore(context).getWalletCode2());
        assertNull(fresh.getPassCode2());
    }

    @Test
    public void unreadableSecretIsADecryptFailure() {
        // Writes a real value first so the entry exists, then replaces its raw form with
        // UNREADABLE.
        new AppSettingsStore(context).setWalletPassword("secret");
        raw.edit().putString("4PeNYBYlRQLwDL8t", UNREADABLE).commit();
        try {
            new AppSettingsStore(context).getWalletPassword2();
            fail();
        } catch (Throwable e) {
            assertEquals(CryptoError.DecryptFailure, ErrorLabel.factory.toLabel(e));
        }
    }
}
