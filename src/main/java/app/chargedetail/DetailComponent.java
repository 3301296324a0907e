/*
 * Wraps a QuoValue as read-only data for a charge detail screen. Most getters pass a QuoValue
 * field straight through; the masked number and description add null handling, and isChargeable
 * combines status and balance. Equality and hashing cover both the wrapped value and the string
 * provider, so equal values built with different providers are not equal.
 */
package app.chargedetail;

import app.entity.QuoValueEntity;
import app.model.QuoValue;
import app.notify.StringProvider;
import app.util.StringExtKt;

import java.net.URL;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DetailComponent {
    private final QuoValue quoValue;
    private final StringProvider resourceProvider;

    public DetailComponent(QuoValue quoValue, StringProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(quoValue, "quoValue");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.quoValue = quoValue;
        this.resourceProvider = resourceProvider;
    }

    public final Long getValueAmount() {
        return this.quoValue.getChargedBalance();
    }

    public final Date getValidFrom() {
        return this.quoValue.getChargedDate();
    }

    public final Date getValidUntil() {
        return this.quoValue.getExpireDate();
    }

    /**
     * Returns null when the value has no kanri code; otherwise returns the code passed through
     * StringExtKt.wrapLines with a width argument of 4.
     */
    public final String getMaskedNumber() {
        String kanriCode = this.quoValue.getKanriCode();
        if (kanriCode != null) {
            return StringExtKt.wrapLines(kanriCode, 4);
        }
        return null;
    }

    /**
     * Never returns null: a missing message becomes "", so callers can bind it to text directly.
     */
    public final String getDescriptionOrEmpty() {
        String message = this.quoValue.getMessage();
        return message == null ? "" : message;
    }

    /**
     * Two components are equal only when both the QuoValue and the StringProvider match;
     * Intrinsics.areEqual does a null-tolerant equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DetailComponent)) {
            return false;
        }
        DetailComponent detailComponent = (DetailComponent) object;
        if (!Intrinsics.areEqual(this.quoValue, detailComponent.quoValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resourceProvider, detailComponent.resourceProvider)) {
            return false;
        }
        return true;
    }

    /**
     * False for a null or zero-length message, so it is true exactly when getDescriptionOrEmpty
     * returns non-empty text.
     */
    public final boolean hasDetailText() {
        CharSequence text = this.quoValue.getMessage();
        return !(text == null || text.length() == 0);
    }

    public final QuoValue getQuoValue() {
        return this.quoValue;
    }

    public final String getTitle() {
        return this.quoValue.getTitle();
    }

    /**
     * Combines the same two fields that equals compares, which keeps equal components hashing
     * alike.
     */
    public int hashCode() {
        return this.quoValue.hashCode() * 31 + this.resourceProvider.hashCode();
    }

    public final URL getImageUrl() {
        return this.quoValue.getCardImageUrl();
    }

    public final QuoValueEntity.FranchiseInfo getStatus() {
        return this.quoValue.getFranchiseType();
    }

    /**
     * True only for the Pending status with a positive balance: a Pending value with balance 0
     * gives false. Here getBalance is read, not the charged balance that getValueAmount returns.
     */
    public final boolean isChargeable() {
        return Intrinsics.areEqual(this.quoValue.getStatus(), QuoValueEntity.Status.Pending.INSTANCE) && this.quoValue.getBalance() > 0L;
    }

    public String toString() {
        return "DetailComponent(quoValue=" + this.quoValue + ", resourceProvider=" + this.resourceProvider + ")";
    }
}
