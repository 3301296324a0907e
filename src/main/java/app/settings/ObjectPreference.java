/*
 * QuoValueCode setting that saves the code's string value under one key and keeps the parsed
 * object in memory. Both reads and writes go through a new UncachedStringPreference, built with
 * the same context, file, key and the default code's string. getValue parses the stored string
 * with QuoValueCodes.toQuoValueCode only while the cache is empty. putObject saves the string and
 * replaces the cache, and both methods synchronize on the instance so a read cannot see the cache
 * mid-update.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.model.QuoValueCode;
import app.model.QuoValueCodes;

import kotlin.Unit;

/**
 * クオバリューコードの保持型です。
 */
public final class ObjectPreference
        implements kotlin.properties.ReadWriteProperty {
    private final QuoValueCode defaultValue;
    private final Context context;
    /**
     * Null means not loaded yet. A stored null is never cached, so each such read goes back to the
     * file.
     */
    private QuoValueCode cachedValue;
    private final String name;
    private final SharedPreferences preferences;

    public ObjectPreference(Context context, SharedPreferences preferences, String name, QuoValueCode defaultValue) {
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
        putObject(obj, property, (QuoValueCode) value);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public synchronized QuoValueCode getValue(Object obj, kotlin.reflect.KProperty property) {
        QuoValueCode quoValueCode;
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        quoValueCode = this.cachedValue;
        if (quoValueCode == null) {
            // The default is passed down as a string, so a default code is stored and parsed in
            // the same form as a saved one.
            UncachedStringPreference stringPreference = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue != null ? this.defaultValue.getValue() : null);
            String strA = stringPreference.getValue(obj, property);
            // A null string maps to a null code without parsing.
            quoValueCode = strA != null ? QuoValueCodes.toQuoValueCode(strA) : null;
            this.cachedValue = quoValueCode;
        }
        return quoValueCode;
    }

    public synchronized void putObject(Object obj, kotlin.reflect.KProperty property, QuoValueCode quoValueCode) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        UncachedStringPreference stringPreference = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue != null ? this.defaultValue.getValue() : null);
        stringPreference.putString(obj, property, quoValueCode != null ? quoValueCode.getValue() : null);
        Unit unit = Unit.INSTANCE;
        // Updated after the write, so the next getValue returns this object without parsing it.
        this.cachedValue = quoValueCode;
    }
}
