/*
 * Backs a Kotlin delegated Set<String> property with one SharedPreferences string-set entry.
 * getValue returns the stored set, or the non-null default given at construction. setValue
 * replaces the whole set through putSet. Both the default and each written value are checked for
 * null.
 */
package app.settings;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文字列集合型設定。
 */
public final class SetPreference
        implements kotlin.properties.ReadWriteProperty {
    private final SharedPreferences preferences;
    private final Set defaultValue;
    private final String name;

    public SetPreference(SharedPreferences sharedPreferences, String str, Set set) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(set, "defaultValue");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = set;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object value) {
        putSet(obj, property, (Set) value);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public Set getValue(Object obj, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // The returned set must not be modified in place; a caller that wants to change it should
        // copy it first.
        Set set = this.preferences.getStringSet(this.name, this.defaultValue);
        // The default is non-null, so a null here would have to come from the preferences.
        // checkNotNull turns that case into an exception instead of passing null on.
        Intrinsics.checkNotNull(set);
        return set;
    }

    public void putSet(Object obj, kotlin.reflect.KProperty property, Set set) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(set, "value");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        // The set is stored as a whole. Adding one string therefore means reading the set, copying
        // it, adding the string and assigning the new set back.
        editorEdit.putStringSet(this.name, set);
        editorEdit.apply();
    }
}
