package app.model;

import gb.s_2;
import ob.f_2;

public interface PostalCode {

    Companion COMPANION = Companion.instance;

    String getValue();

    public static final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }

        public final PostalCode create(String value) {
            s_2.f(value, "value");
            // Exactly seven ASCII-style digits with no hyphen are required.
            final f_2 format = new f_2("^\\d{7}$");

            if (!format.a(value)) {
                throw new IllegalArgumentException("7桁入力してください " + value);
            }

            // The backreference rejects codes made of one repeated digit, such as 1111111.
            final f_2 universalAllTheSameNumber = new f_2("^(\\d)\\1+$");

            if (universalAllTheSameNumber.a(value)) {
                throw new IllegalArgumentException("ゾロ目は使えません " + value);
            }

            return (PostalCode) (new PostalCodeImpl(value));
        }
    }
}
