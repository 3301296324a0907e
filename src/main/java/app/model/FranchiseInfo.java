/*
 * Carries a store name, two long amounts, an expiry date and an optional link. getTotal sums the
 * two amounts, and getPlusCommonUsable exposes the second amount alone. The class is serializable,
 * with equality and hash over all five fields.
 */
package app.model;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * 加盟店離脱時のニットインフォ
 *
 * @property name 加盟店の名称
 * @property remained 期限切れするQuo
 * @property commonSum 使えるQuo
 * @property expireDate 期限日
 * @property storeLink 使用可能店舗一覧
 */
public final class FranchiseInfo implements Serializable {
    private final String name;
    private final long remained;
    private final long commonSum;
    private final Date expireDate;
    /**
     * Nullable; it is not checked in the constructor and hashes as 0 when absent.
     */
    private final URL storeLink;

    /**
     * インスタンスの生成
     *
     * @property name 加盟店の名称
     * @property remained 期限切れするQuo
     * @property commonSum 使えるQuo
     * @property expireDate 期限日
     * @property storeLink 使用可能店舗一覧
     */
    public FranchiseInfo(String name, long remained, long commonSum, Date expireDate, URL storeLink) {
        // Only name and expireDate are checked for null; the amounts are primitives and may be any
        // long, including negative values.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expireDate, "expireDate");
        this.name = name;
        this.remained = remained;
        this.commonSum = commonSum;
        this.expireDate = expireDate;
        this.storeLink = storeLink;
    }

    public final Date getExpireDate() {
        return this.expireDate;
    }

    public final String getName() {
        return this.name;
    }

    public final long getTotal() {
        // Computed on each call from the two stored amounts; for example, remained 300 and
        // commonSum 200 give 500. The long addition wraps around if the sum exceeds
        // Long.MAX_VALUE.
        return this.remained + this.commonSum;
    }

    public final long getRemained() {
        return this.remained;
    }

    /**
     * The amount that can also be used at the common stores (commonSum).
     */
    public final long getPlusCommonUsable() {
        return this.commonSum;
    }

    public final URL getStoreLink() {
        return this.storeLink;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        else if (!(o instanceof FranchiseInfo)) return false;
        final FranchiseInfo franchiseInfo = (FranchiseInfo) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, franchiseInfo.name)) return false;
        // Both amounts take part in equality.
        if (remained != franchiseInfo.remained) return false;
        if (commonSum != franchiseInfo.commonSum) return false;
        // Date.equals compares the exact millisecond value, so expiry times on the same day at
        // different times are unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(expireDate, franchiseInfo.expireDate)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(storeLink, franchiseInfo.storeLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Each amount is folded to an int with Long.hashCode before mixing, so the hash covers the
        // full 64-bit values.
        result = result * 31 + Long.hashCode(remained);
        result = result * 31 + Long.hashCode(commonSum);
        result = result * 31 + expireDate.hashCode();
        result = result * 31 + (storeLink == null ? 0 : storeLink.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the computed total.
        return "FranchiseInfo(name=" + name + ", remained=" + remained + ", commonSum=" + commonSum + ", expireDate=" + expireDate + ", storeLink=" + storeLink + ')';
    }
}
