/*
 * Immutable passcode setting row that pairs a PassCodeType with an optional title and a nullable
 * checked flag. equals, hashCode and toString cover all three.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * パスコードの設定
 *
 * @param type パスコードのタイプ
 * @param title 設定のタイトル
 * @param checked チェック状態
 */
public final class PassCodeSetting {

    private final PassCodeType type;

    private final String title;

    /**
     * Boxed so it can hold true, false or null, and equals treats null as a third state distinct
     * from false.
     */
    private final Boolean checked;

        /**
         * Only type is null-checked; title and checked may be null.
         */
        public PassCodeSetting(PassCodeType type, String title, Boolean checked) {
            super();
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.title = title;
            this.checked = checked;
        }

    public final Boolean getChecked() {
        return checked;
    }

    public final String getTitle() {
        return title;
    }

    public final PassCodeType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PassCodeSetting)) return false;

        PassCodeSetting other = (PassCodeSetting) o;

        if (this.type != other.type) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.checked, other.checked)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode() * 31;
        String title = this.title;
        // A null title or checked contributes 0. Two settings with null in the same fields
        // therefore hash alike, matching areEqual, which treats two nulls as equal.
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        Boolean checked = this.checked;
        return result + (checked != null ? checked.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PassCodeSetting(type=" + this.type + ", title=" + this.title + ", checked=" + this.checked + ')';
    }

    public PassCodeSetting(PassCodeType type, String title, Boolean checked, int mask, DefaultConstructorMarker $constructor_marker) {
        // Bit 2 replaces title with null and bit 4 replaces checked with null, whatever was
        // passed. For example, mask 6 makes both null, while bit 1 has no effect.
        this(type, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : checked);
    }

    /**
     * パスコード設定のタイプ
     */
    public enum PassCodeType {

        // パスコードを設定する
        PASS_CODE_SETTING,

        // パスコードを変更する
        PASS_CODE_CHANGE,

        // 指紋認証の設定/変更をする
        FINGERPRINT;

        private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
