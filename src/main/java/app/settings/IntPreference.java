/*
 * Backs a Kotlin delegated Int property with one SharedPreferences entry. getValue reads the key
 * given as name, or returns the default when the key is absent. setValue writes through putInt. No
 * value is cached, so each read goes to the preferences.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * 整数型設定。
 */
public final class IntPreference
        implements kotlin.properties.ReadWriteProperty {
    private final SharedPreferences preferences;
    private final int defaultValue;
    private final String name;

    public IntPreference(SharedPreferences sharedPreferences, String str, int i) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(str, "name");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = i;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object value) {
        // Assigning null fails when the cast Integer is unboxed for putInt. A value of another
        // type fails the cast itself.
        putInt(obj, property, (Integer) value);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public Integer getValue(Object obj, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return this.preferences.getInt(this.name, this.defaultValue);
    }

    public void putInt(Object obj, kotlin.reflect.KProperty property, int i) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        editorEdit.putInt(this.name, i);
        // apply updates the in-memory map at once and writes to disk asynchronously, so a getValue
        // right after this already sees the new number.
        editorEdit.apply();
    }
}
