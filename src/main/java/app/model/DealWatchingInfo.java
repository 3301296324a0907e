/*
 * Records a reference time and how many deals have been seen as of that time. The Companion builds
 * instances by placing the reference time one hour before a given date. The time stays fixed
 * afterwards, while the count can be updated through setDealSize.
 */
package app.model;

import java.util.Calendar;
import java.util.Date;

/**
 * 取引の監視情報
 *
 * @property referenceTime 確認した時刻
 * @property dealSize 確認済みの取引数
 */
public final class DealWatchingInfo {
    private final Date referenceTime;
    /**
     * This field is mutable yet takes part in equals and hashCode, so updating it on an instance
     * held in a hash-based collection changes where lookups search for it.
     */
    private int dealSize;

    /**
     * Private; the public overload with a trailing marker argument forwards here.
     */
    private DealWatchingInfo(Date referenceTime, int dealSize) {
        this.referenceTime = referenceTime;
        this.dealSize = dealSize;
    }

    public final int getDealSize() {
        return this.dealSize;
    }

    public final Date getReferenceTime() {
        return this.referenceTime;
    }

    public final void setDealSize(int dealSize) {
        this.dealSize = dealSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof DealWatchingInfo)) return false;
        final DealWatchingInfo dealWatchingInfo = (DealWatchingInfo) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(referenceTime, dealWatchingInfo.referenceTime)) return false;
        if (dealSize != dealWatchingInfo.dealSize) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = referenceTime.hashCode();
        result = result * 31 + Integer.hashCode(dealSize);
        return result;
    }

    @Override
    public String toString() {
        return "DealWatchingInfo(referenceTime=" + referenceTime + ", dealSize=" + dealSize + ')';
    }

    public DealWatchingInfo(Date referenceTime, int dealSize, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(referenceTime, dealSize);
    }

    /**
     * DealWatchingInfoのファクトリ関数
     */
    public static final class DealWatchingInfoCompanion {
        public DealWatchingInfoCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private DealWatchingInfoCompanion() {
        }

        /**
         * Bit 2 of mask marks dealSize as omitted, in which case it becomes 0; the date is always
         * taken from the argument.
         */
        public static DealWatchingInfo createOneHourBefore$default(DealWatchingInfoCompanion companion, Date date, int dealSize, int mask, Object marker) {
            if ((mask & 2) != 0) {
                dealSize = 0;
            }

            return companion.createOneHourBefore(date, dealSize);
        }

        public final DealWatchingInfo createOneHourBefore(Date date, int dealSize) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.add with HOUR and -1 moves back one hour and borrows into the previous day
            // when needed; for example, 00:30 becomes 23:30 of the day before.
            calendar.add(Calendar.HOUR, -1);
            final Date time = calendar.getTime();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            // The stored time is the new Date obtained from the calendar, so the caller's date
            // object is left unchanged.
            return new DealWatchingInfo(time, dealSize, null);
        }

    }

    public static final DealWatchingInfoCompanion Companion = new DealWatchingInfoCompanion((kotlin.jvm.internal.DefaultConstructorMarker) null);
}
