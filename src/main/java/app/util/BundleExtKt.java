/*
 * Reads a Serializable from a Bundle on both old and new Android versions.
 */
package app.util;

import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;

public abstract class BundleExtKt {
    @SuppressWarnings({"unchecked", "deprecation"})
    public static final Serializable getSerializableCompat(Bundle bundle, String key, Class clazz) {
        Serializable serializable;
        // On API 33 and above, the typed overload checks the class; earlier releases use the
        // deprecated untyped getter, which ignores clazz.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serializable = bundle.getSerializable(key, clazz);
        } else {
            serializable = bundle.getSerializable(key);
        }
        return serializable;
    }
}
