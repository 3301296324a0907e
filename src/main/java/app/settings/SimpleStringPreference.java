/*
 * Backs a Kotlin delegated String property with one unencrypted SharedPreferences string. getValue
 * reads the string, or returns the default. setValue writes it through putString. The default may
 * be null, so the property can read as null when the key was never written.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文字列型設定（平文）。
 */
public final class SimpleStringPreference
        implements kotlin.properties.ReadWriteProperty {
    private final SharedPreferences preferences;
    private final String defaultValue;
    private final String name;

    public SimpleStringPreference(SharedPreferences sharedPreferences, String str, String str2) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(str, "name");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = str2;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object value) {
        // A value of another type fails the cast, while null passes through to putString.
        putString(obj, property, (String) value);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public String getValue(Object obj, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.preferences.getString(this.name, this.defaultValue);
    }

    public void putString(Object obj, kotlin.reflect.KProperty property, String str) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        // Writing null through putString removes the key, so the next read returns the default
        // again.
        editorEdit.putString(this.name, str);
        editorEdit.apply();
    }
}
