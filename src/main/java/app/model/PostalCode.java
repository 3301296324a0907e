/*
 * Postal code type whose Companion.create requires exactly seven ASCII digits and rejects codes
 * made of one repeated digit. Either failure throws IllegalArgumentException with the value
 * appended.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public interface PostalCode {

    Companion Companion = new Companion();

    String getValue();

    public static final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }

        public final PostalCode create(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            final Regex format = new Regex("^\\d{7}$");

            if (!format.containsMatchIn(value)) {
                throw new IllegalArgumentException("7桁入力してください " + value);
            }

            // Runs only after the format test, so it always sees seven digits. The backreference
            // matches when every digit equals the first, so 1111111 throws while 1111112 passes.
            final Regex universalAllTheSameNumber = new Regex("^(\\d)\\1+$");

            if (universalAllTheSameNumber.containsMatchIn(value)) {
                throw new IllegalArgumentException("ゾロ目は使えません " + value);
            }

            return (PostalCode) (new PostalCodeImpl(value));
        }
    }
}
