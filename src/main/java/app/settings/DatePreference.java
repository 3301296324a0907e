/*
 * Date setting kept in SharedPreferences as epoch milliseconds under one key. putDate stores
 * date.getTime(), or 0 for null. getValue turns a non-zero stored long back into a new Date and
 * falls back to the constructor default for 0 or a missing key.
 */
package app.settings;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * 日付型設定。
 */
public final class DatePreference
        implements kotlin.properties.ReadWriteProperty {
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

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public DatePreference(SharedPreferences sharedPreferences, String str, Date date) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "preferences");
        Intrinsics.checkNotNullParameter(str, "name");
        this.preferences = sharedPreferences;
        this.name = str;
        this.defaultValue = date;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object obj, kotlin.reflect.KProperty property, Object value) {
        putDate(obj, property, (Date) value);
    }

    // A stored value of 0 means that no date has been saved.
    @Override // kotlin.properties.ReadWriteProperty
    public Date getValue(Object obj, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        long j = this.preferences.getLong(this.name, 0L);
        // A stored 1000 comes back as new Date(1000). A Date at exactly epoch 0 is saved as 0, so
        // it reads back as the default. Each call returns a fresh Date, and changing it does not
        // change what is saved.
        return j != 0 ? new Date(j) : this.defaultValue;
    }

    public void putDate(Object obj, kotlin.reflect.KProperty property, Date date) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        // A null date is saved as 0, the same value getValue treats as absent.
        editorEdit.putLong(this.name, date != null ? date.getTime() : 0L);
        editorEdit.apply();
    }
}
