/*
 * Builds mail address value objects from strings. createMailAddress tests the whole string against
 * a regex that MailAddressPattern creates on first use, and the lazy holder reuses it afterwards.
 * On a mismatch it throws an IllegalArgumentException wrapping InvalidMailAddressFormat.
 * createUncheckedMailAddress skips the check.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MailAddressFactory {
    public static final MailAddressFactory INSTANCE = new MailAddressFactory();

    /**
     * The regex is built on the first getPattern call, and the same instance is returned
     * afterwards.
     */
    private static final Lazy<Regex> mailAddressPattern = LazyKt.lazy(MailAddressPattern.INSTANCE);

    private MailAddressFactory() {
    }

    private final Regex getPattern() {
        return mailAddressPattern.getValue();
    }

    public final NonRegisteredMailAddress createMailAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        // matches requires the entire input to fit the pattern, not just a substring.
        if (!getPattern().matches(address)) {
            // The rejected address appears in square brackets in the message, and this exception
            // becomes the cause of the thrown IllegalArgumentException.
            InvalidMailAddressFormat invalidMailAddressFormat = new InvalidMailAddressFormat("mail address format is invalid. [" + address + ']');
            throw new IllegalArgumentException(invalidMailAddressFormat);
        }
        return new NonRegisteredMailAddress(address);
    }

    public final UncheckedMailAddress createUncheckedMailAddress(String mailAddressStr) {
        Intrinsics.checkNotNullParameter(mailAddressStr, "mailAddressStr");
        // No format check here; any non-null string is accepted.
        return new UncheckedMailAddress(mailAddressStr);
    }

    /**
     * Carries the failure message; equality and hash depend only on that message.
     */
    public static final class InvalidMailAddressFormat extends Throwable {

        private final String message;

        public InvalidMailAddressFormat(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InvalidMailAddressFormat)) {
                return false;
            }
            InvalidMailAddressFormat invalidMailAddressFormat = (InvalidMailAddressFormat) other;
            return Intrinsics.areEqual(this.message, invalidMailAddressFormat.message);
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "InvalidMailAddressFormat(message=" + this.message + ')';
        }
    }
}
