package app.settings;

import android.content.SharedPreferences;

import gb.s_2;

/**
 * 論理値型設定。
 */
public final class BooleanPreference
        implements ib.e_2 {
    private final SharedPreferences preferences;
    private final boolean defaultValue;
    private final String name;

    public BooleanPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        s_2.f(sharedPreferences, "preferences");
        s_2.f(str, "name");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = z;
    }

    @Override // ib.e_2
    public void b(Object obj, mb.j_2 property, Object value) {
        putBoolean(obj, property, (Boolean) value);
    }

    @Override // ib.e_2
    public Boolean a(Object obj, mb.j_2 property) {
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        // Returns defaultValue when the key is missing.
        return this.preferences.getBoolean(this.name, this.defaultValue);
    }

    /**
     * Writes asynchronously with apply; a read on this same instance right after sees the new
     * value.
     */
    public void putBoolean(Object obj, mb.j_2 property, boolean z) {
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        s_2.e(editorEdit, "editor");
        editorEdit.putBoolean(this.name, z);
        editorEdit.apply();
    }
}
