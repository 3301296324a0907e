package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import gb.s_2;

import ta.f0_2;

/**
 * 文字列型設定。
 */
public final class StringPreference
        implements ib.e_2 {
    private final String defaultValue;
    private final Context context;
    /**
     * Null means not loaded; a stored null is read again on every call because it cannot be told
     * apart.
     */
    private String cachedValue;
    private final String name;
    private final SharedPreferences preferences;

    public StringPreference(Context context, SharedPreferences preferences, String name, String defaultValue) {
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
        putString(obj, property, (String) value);
    }

    @Override // ib.e_2
    public synchronized String a(Object obj, mb.j_2 property) {
        String str;
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        str = this.cachedValue;
        if (str == null) {
            str = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue).a(obj, property);
            this.cachedValue = str;
        }
        return str;
    }

    public synchronized void putString(Object obj, mb.j_2 property, String str) {
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        UncachedStringPreference stringPreference = new UncachedStringPreference(this.context, this.preferences, this.name, this.defaultValue);
        stringPreference.putString(obj, property, str);
        f0_2 unit = f0_2.a;
        // The cache is cleared instead of updated, so the next read goes back to storage.
        this.cachedValue = null;
    }
}
