/*
 * Backs a Kotlin delegated Long property with a single SharedPreferences key. getValue returns the
 * stored long, or the constructor's default when the key is missing. setValue stores the value
 * through putLong. Each read goes to the preferences, and nothing is held here.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * 長整数型設定。
 */
public final class LongPreference
        implements kotlin.properties.ReadWriteProperty {
    private final SharedPreferences preferences;
    private final long defaultValue;
    private final String name;

    public LongPreference(SharedPreferences sharedPreferences, String str, long j) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(str, "name");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = j;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object value) {
        // A null assigned to the property fails when the cast Long is unboxed for putLong.
        putLong(obj, property, (Long) value);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public Long getValue(Object obj, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // getLong throws ClassCastException if the key already holds a value of another type, for
        // example one written with putInt.
        return this.preferences.getLong(this.name, this.defaultValue);
    }

    public void putLong(Object obj, kotlin.reflect.KProperty property, long j) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        editorEdit.putLong(this.name, j);
        // apply changes memory at once and writes to disk in the background, so the next getValue
        // returns the new long.
        editorEdit.apply();
    }
}
