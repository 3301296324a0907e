/*
 * String setting bound to one key in a SharedPreferences file, with an in-memory copy of the last
 * value read. getValue asks a new UncachedStringPreference for the value only while the copy is
 * null, then keeps the result. putString writes through an UncachedStringPreference built the same
 * way and drops the copy, so the next read goes back to that reader. Both methods synchronize on
 * the instance.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 文字列型設定。
 */
public final class StringPreference
        implements kotlin.properties.ReadWriteProperty {
    private final String defaultValue;
    private final Context context;
    /**
     * Null means not loaded; a null result is not remembered, so each such read is repeated.
     */
    private String cachedValue;
    private final String name;
    private final SharedPreferences preferences;

    public StringPreference(Context context, SharedPreferences preferences, String name, String defaultValue) {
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
    public synchronized String getValue(Object obj, kotlin.reflect.KProperty property) {
        String str;
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        str = this.cachedValue;
        // Cache miss: the value or default comes from the uncached reader and is kept for later
        // calls.
        if (str == null) {
            str = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue).getValue(obj, property);
            this.cachedValue = str;
        }
        return str;
    }

    public synchronized void putString(Object obj, kotlin.reflect.KProperty property, String str) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        UncachedStringPreference stringPreference = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue);
        stringPreference.putString(obj, property, str);
        Unit unit = Unit.INSTANCE;
        // Clears the copy instead of storing str, so the next getValue returns whatever the
        // uncached reader gives back after the write.
        this.cachedValue = null;
    }
}
