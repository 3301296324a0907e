/*
 * Boolean setting bound to one key in a SharedPreferences file. getValue returns the stored
 * boolean, or the constructor default when the key is absent. putBoolean writes the value in its
 * own editor.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * 論理値型設定。
 */
public final class BooleanPreference
        implements kotlin.properties.ReadWriteProperty {
    private final SharedPreferences preferences;
    private final boolean defaultValue;
    private final String name;

    public BooleanPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(str, "name");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = z;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object value) {
        // The value is unboxed into putBoolean's boolean parameter, so a null value throws
        // NullPointerException.
        putBoolean(obj, property, (Boolean) value);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public Boolean getValue(Object obj, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.preferences.getBoolean(this.name, this.defaultValue);
    }

    public void putBoolean(Object obj, kotlin.reflect.KProperty property, boolean z) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        editorEdit.putBoolean(this.name, z);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editorEdit.apply();
    }
}
