/*
 * Immutable one-time code that holds its issue time and its expiry. Companion.issue builds one
 * from a start time: it loads the start into a Calendar, adds 300 seconds, and stores both Dates.
 * getRemainingMillis reads the current clock on each call, so its result shrinks over time. equals
 * and hashCode use all three fields.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Calendar;
import java.util.Date;

/**
 * ワンタイムパスワード
 *
 * @property code ワンタイムパスワード
 * @property createTime 発行時刻
 * @property expiredTime 有効期限
 */
public final class OneTimeCode {

        /**
         * コンパニオンオブジェクト。
         */
        public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

        /** ワンタイムパスワード */
        private final String code;

        /** 発行時刻 */
        private final Date createTime;

        /** 有効期限 */
        private final Date expiredTime;

    private OneTimeCode(String code, Date createTime, Date expiredTime) {
        this.code = code;
        this.createTime = createTime;
        this.expiredTime = expiredTime;
    }

    public final String getCode() {
        return code;
    }

    public final Date getCreateTime() {
        return createTime;
    }

    public final Date getExpiredTime() {
        return expiredTime;
    }

    /** 残りミリ秒数 */
    public final long getRemainingMillis() {
        // Goes negative once the code has expired. For example, 120 seconds after issue it returns
        // 300000 - 120000 = 180000.
        return expiredTime.getTime() - new Date().getTime();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OneTimeCode)) return false;

        OneTimeCode other = (OneTimeCode) o;

        if (!Intrinsics.areEqual(this.code, other.code)) return false;
        if (!Intrinsics.areEqual(this.createTime, other.createTime)) return false;
        if (!Intrinsics.areEqual(this.expiredTime, other.expiredTime)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.code.hashCode();
        result = result * 31 + this.createTime.hashCode();
        result = result * 31 + this.expiredTime.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OneTimeCode(code=" + this.code + ", createTime=" + this.createTime + ", expiredTime=" + this.expiredTime + ')';
    }

    /**
     * Public entry to the private constructor. It passes the times through as given, so the
     * 300-second spacing holds only for codes made by issue.
     */
    public OneTimeCode(String code, Date createTime, Date expiredTime, DefaultConstructorMarker $constructor_marker) {
        this(code, createTime, expiredTime);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * ワンタイムパスワード生成関数。
         *
         * 本関数が生成したクラスの`createTime` は`startTime` と一致する。
         *
         * @param code ワンタイムパスワード文字列
         * @param start_time 開始時刻
         * @return ワンタイムパスワードインスタンス
         */
        public final OneTimeCode issue(String code, Date start_time) {
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(start_time, "startTime");
            final Calendar c = Calendar.getInstance();
            // setTime reads start_time without changing it, and that same Date object becomes
            // createTime. If the caller later mutates it, createTime changes but the computed
            // expiry does not.
            c.setTime(start_time);
            // Calendar.add carries into minutes and hours; for example, a start at 10:58:30 gives
            // an expiry of 11:03:30.
            c.add(Calendar.SECOND, 300);
            Date time = c.getTime();
            Intrinsics.checkNotNull(time);
            return new OneTimeCode(code, start_time, time, null);
        }

        private Companion() {
        }
    }
}
