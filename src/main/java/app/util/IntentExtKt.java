/*
 * Reads Parcelable and Serializable extras from an Intent on both old and new Android versions.
 */
package app.util;

import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

public abstract class IntentExtKt {
    @SuppressWarnings({"unchecked", "deprecation"})
    public static final Object getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        Object parcelableExtra;
        // From API 33 the class-checked overload is used; older releases call the deprecated
        // getter, which ignores clazz, so the type is not checked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcelableExtra = intent.getParcelableExtra(key, clazz);
        } else {
            parcelableExtra = intent.getParcelableExtra(key);
        }
        return parcelableExtra;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static final Serializable getSerializableExtraCompat(Intent intent, String key, Class clazz) {
        Serializable serializableExtra;
        // The same version split as for parcelables; a missing key gives null on both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serializableExtra = intent.getSerializableExtra(key, clazz);
        } else {
            serializableExtra = intent.getSerializableExtra(key);
        }
        return serializableExtra;
    }
}
