package app.model;

import gb.s_2;

public interface CampaignUserAttribute {
    Companion COMPANION = Companion.instance;

    BirthYear getBirthYear();
    PostalCode getPostalCode();
    Gender getGenderAnswer();

    final class Companion {
        static final Companion instance = new Companion();

        /**
         * All three parts must be non-null; they are stored exactly as given.
         */
        public final CampaignUserAttribute create(BirthYear birthYear, Gender genderAnswer, PostalCode postalCode) {
            s_2.f(birthYear, "birthYear");
            s_2.f(genderAnswer, "genderAnswer");
            s_2.f(postalCode, "postalCode");
            return (CampaignUserAttribute) (new CampaignUserAttributeImpl(birthYear, genderAnswer, postalCode));

        }

        private Companion() {
        }
    }
}
