/*
 * Immutable CampaignUserAttribute whose three non-null fields define equals, hashCode and
 * toString, always in the order birthYear, genderAnswer, postalCode.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

final class CampaignUserAttributeImpl implements CampaignUserAttribute {

    private final BirthYear birthYear;

    @Override
    public final BirthYear getBirthYear() {
        return this.birthYear;
    }

    private final PostalCode postalCode;

    @Override
    public final PostalCode getPostalCode() {
        return this.postalCode;
    }

    private final Gender genderAnswer;

    @Override
    public final Gender getGenderAnswer() {
        return this.genderAnswer;
    }

    /**
     * The constructor takes gender before postal code, unlike the getter order. A null in any
     * argument throws from checkNotNullParameter before any field is set.
     */
    public CampaignUserAttributeImpl(BirthYear birthYear, Gender genderAnswer, PostalCode postalCode) {
        super();
        Intrinsics.checkNotNullParameter(birthYear, "birthYear");
        Intrinsics.checkNotNullParameter(genderAnswer, "genderAnswer");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        this.birthYear = birthYear;
        this.genderAnswer = genderAnswer;
        this.postalCode = postalCode;
    }

    @Override
    public boolean equals(Object o) {


        if (this == o) {
            return true;
        } else {
            if (!(o instanceof CampaignUserAttributeImpl)) {
                return false;
            } else {
                final CampaignUserAttributeImpl other = (CampaignUserAttributeImpl) o;
                if (!Intrinsics.areEqual(this.birthYear, other.birthYear)) {
                    return false;
                } else if (this.genderAnswer != other.genderAnswer) {
                    return false;
                } else if (!Intrinsics.areEqual(this.postalCode, other.postalCode)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.birthYear.hashCode();
        // A 31-multiplier chain over the same fields that equals checks. For example, field hashes
        // 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        return (result * 31 + this.genderAnswer.hashCode()) * 31 + this.postalCode.hashCode();
    }

    @Override
    public String toString() {


        return "CampaignUserAttributeImpl(birthYear=" + this.birthYear + ", genderAnswer=" + this.genderAnswer + ", postalCode=" + this.postalCode + ')';


    }
}
