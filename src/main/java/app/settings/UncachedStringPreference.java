/*
 * Backs a Kotlin delegated String property with a SharedPreferences entry that holds only
 * ciphertext. getValue passes the stored text through DealsDecryptor, and putString passes new
 * text through DealsEncryptor before storing it. A missing key reads as the default, which may be
 * null, with no decryption. Failures in either direction come out as CryptoException: its label is
 * DecryptFailure or EncryptFailure, unless the crypto code threw a CryptoException of its own.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.error.CryptoError;
import app.secure.DealsDecryptor;
import app.secure.DealsEncryptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * 暗号化文字列型設定。Each read decrypts the stored text and each write encrypts it, with the key in the key store;
 * nothing is kept in memory.
 */
public final class UncachedStringPreference
        implements kotlin.properties.ReadWriteProperty {
    private final Context context;
    private final SharedPreferences preferences;
    private final String defaultValue;
    private final String name;

    public UncachedStringPreference(Context context, SharedPreferences preferences, String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.preferences = preferences;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object value) {
        putString(obj, property, (String) value);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public String getValue(Object obj, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String stored = this.preferences.getString(this.name, null);
        if (stored == null) {
            // The default is returned as is; only stored values go through decryption.
            return this.defaultValue;
        }
        try {
            return DealsDecryptor.INSTANCE.decrypt(stored);
        } catch (CryptoException e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that the method
            // ends here.
            throw sneakyThrow(e);
        } catch (Exception e) {
            throw sneakyThrow(new CryptoException(CryptoError.DecryptFailure, e));
        }
    }

    /**
     * A null value removes the entry.
     */
    public void putString(Object obj, kotlin.reflect.KProperty property, String str) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        if (str == null) {
            editorEdit.remove(this.name);
        } else {
            try {
                editorEdit.putString(this.name, DealsEncryptor.INSTANCE.encrypt(str));
            } catch (CryptoException e) {
                throw sneakyThrow(e);
            } catch (Exception e) {
                throw sneakyThrow(new CryptoException(CryptoError.EncryptFailure, e));
            }
        }
        // If encryption fails, the exception leaves before apply runs, so the stored entry stays
        // as it was. Otherwise the removal or the new ciphertext is written the same way.
        editorEdit.apply();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original Throwable is thrown,
        // checked or not. The RuntimeException return type exists only so that callers can write
        // throw.
        throw (T) thrown;
    }
}
