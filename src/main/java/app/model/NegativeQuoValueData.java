/*
 * Immutable pairing of a QuoValue with an arbitrary non-null tag object, compared and hashed by
 * both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NegativeQuoValueData {

    private final QuoValue quoValue;

    private final Object tag;

    /**
     * Both arguments must be non-null or checkNotNullParameter throws, so hashCode can call each
     * field's hashCode without a null check.
     */
    public NegativeQuoValueData(QuoValue quoValue, Object tag) {
        Intrinsics.checkNotNullParameter(quoValue, "quoValue");
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.quoValue = quoValue;
        this.tag = tag;
    }

    public final QuoValue getQuoValue() {
        return this.quoValue;
    }

    public final Object getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NegativeQuoValueData)) {
            return false;
        }
        NegativeQuoValueData negativeQuoValueData = (NegativeQuoValueData) other;
        if (!Intrinsics.areEqual(this.quoValue, negativeQuoValueData.quoValue)) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, negativeQuoValueData.tag);
    }

    @Override
    public int hashCode() {
        // Combines the QuoValue hash, multiplied by 31, with the tag hash.
        return (this.quoValue.hashCode() * 31) + this.tag.hashCode();
    }

    @Override
    public String toString() {
        return "NegativeQuoValueData(quoValue=" + this.quoValue + ", tag=" + this.tag + ')';
    }
}
