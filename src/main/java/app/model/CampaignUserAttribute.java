/*
 * Read-only view of a user's birth year, postal code and gender answer. COMPANION.create rejects a
 * null for any of the three, checked in parameter order, before it builds the
 * CampaignUserAttributeImpl.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public interface CampaignUserAttribute {
    Companion COMPANION = Companion.instance;

    BirthYear getBirthYear();
    PostalCode getPostalCode();
    Gender getGenderAnswer();

    final class Companion {
        static final Companion instance = new Companion();

        public final CampaignUserAttribute create(BirthYear birthYear, Gender genderAnswer, PostalCode postalCode) {
            Intrinsics.checkNotNullParameter(birthYear, "birthYear");
            Intrinsics.checkNotNullParameter(genderAnswer, "genderAnswer");
            Intrinsics.checkNotNullParameter(postalCode, "postalCode");
            return (CampaignUserAttribute) (new CampaignUserAttributeImpl(birthYear, genderAnswer, postalCode));

        }

        private Companion() {
        }
    }
}
