package app.settings;

import android.content.SharedPreferences;

import gb.s_2;

import java.util.Date;

/**
 * 日付型設定。
 */
public final class DatePreference
        implements ib.e_2 {
    private final Date defaultValue;
    private final String name;
    private final SharedPreferences preferences;
    public static final Companion Companion = new Companion(null);

    /**
     * コンパニオンオブジェクト。
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(gb.j_2 marker) {
            this();
        }
    }

    public DatePreference(SharedPreferences sharedPreferences, String str, Date date) {
        s_2.f(sharedPreferences, "preferences");
        s_2.f(str, "name");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = date;
    }

    @Override // ib.e_2
    public void b(Object obj, mb.j_2 property, Object value) {
        putDate(obj, property, (Date) value);
    }

    // A stored value of 0 means that no date has been saved.
    @Override // ib.e_2
    public Date a(Object obj, mb.j_2 property) {
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        // Stored as epoch milliseconds; 0 means no date, so a date at exactly the epoch reads back
        // as defaultValue.
        long j = this.preferences.getLong(this.name, 0L);
        return j != 0 ? new Date(j) : this.defaultValue;
    }

    public void putDate(Object obj, mb.j_2 property, Date date) {
        s_2.f(obj, "thisRef");
        s_2.f(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        s_2.e(editorEdit, "editor");
        // A null date is written as 0, which the getter reads back as defaultValue.
        editorEdit.putLong(this.name, date != null ? date.getTime() : 0L);
        editorEdit.apply();
    }
}
