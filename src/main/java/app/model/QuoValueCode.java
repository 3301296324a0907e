/*
 * Serializable wrapper for a validated code string. Every instance passes the constructor checks,
 * so a held value always has length 16 and contains only the characters A to Z and 0 to 9.
 * Companion.parse turns a failed check into a null result instead of an exception.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import kotlin.text.Regex;

public final class QuoValueCode implements Serializable {
    public static final Companion companion;

    private final String value;

    public final String getValue()  {
        return value;
    }

    // 英大文字と数字からなる16文字のみ受け付ける
    private QuoValueCode(String value) {
        super();
        // Assigned before the checks, but a failed check throws, so no instance holding a bad
        // value is ever returned.
        this.value = value;
        if (this.value.length() != 16) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // matches requires the whole string to fit, so a single lowercase letter or hyphen fails.
        // The * would also accept an empty string, but the length test has already ruled that out.
        if (!(new Regex("[A-Z0-9]*")).matches((CharSequence)this.value)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof QuoValueCode)) {
                return false;
            } else {
                QuoValueCode other = (QuoValueCode)o;
                if (!Intrinsics.areEqual(this.value, other.value)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "QuoValueCode(value=" + this.value + ')';
    }

    public QuoValueCode(String value, DefaultConstructorMarker $constructor_marker) {
        this(value);
    }

    static {
        companion = new QuoValueCode.Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        public final QuoValueCode parse(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            QuoValueCode parsed;
            try {
                parsed = new QuoValueCode(code, (DefaultConstructorMarker)null);
            } catch (IllegalArgumentException e) {
                // Only IllegalArgumentException becomes null; for example, a 15-character string
                // or one containing a lowercase letter gives null.
                return null;
            }

            return parsed;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
