package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import gb.s_2;

import app.model.QuoValueCode;
import app.model.QuoValueCodes;

import ta.f0_2;

/**
 * クオバリューコードの保持型です。
 */
public final class ObjectPreference
        implements ib.e_2 {
    private final QuoValueCode defaultValue;
    private final Context context;
    /**
     * Null means not loaded; a stored null or an unset value is read again each time.
     */
    private QuoValueCode cachedValue;
    private final String name;
    private final SharedPreferences preferences;

    public ObjectPreference(Context context, SharedPreferences preferences, String name, QuoValueCode defaultValue) {
        s_2.f(context, "context");
        s_2.f(preferences, "preferences");
        s_2.f(name, "name");
        this.context = context;
        this.preferences = preferences;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override // ib.e_2
    public void b(Object obj, mb.j_2 property, Object value) {
        putObject(obj, property, (QuoValueCode) value);
    }

    @Override // ib.e_2
    public synchronized QuoValueCode a(Object obj, mb.j_2 property) {
        QuoValueCode quoValueCode;
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        quoValueCode = this.cachedValue;
        if (quoValueCode == null) {
            // Stored as the code's string value; the default is turned into a string the same way.
            UncachedStringPreference stringPreference = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue != null ? this.defaultValue.getValue() : null);
            String strA = stringPreference.a(obj, property);
            // A missing value stays null instead of being parsed.
            quoValueCode = strA != null ? QuoValueCodes.toQuoValueCode(strA) : null;
            this.cachedValue = quoValueCode;
        }
        return quoValueCode;
    }

    public synchronized void putObject(Object obj, mb.j_2 property, QuoValueCode quoValueCode) {
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        UncachedStringPreference stringPreference = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue != null ? this.defaultValue.getValue() : null);
        stringPreference.putString(obj, property, quoValueCode != null ? quoValueCode.getValue() : null);
        f0_2 unit = f0_2.a;
        // Unlike StringPreference, the written value goes straight into the cache, so the next
        // read skips storage.
        this.cachedValue = quoValueCode;
    }
}
