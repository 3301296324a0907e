/*
 * String-backed PostalCode with value equality on the string. The constructor only rejects null,
 * so the seven-digit and repeated-digit rules hold only for instances made by
 * PostalCode.Companion.create.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 郵便番号
 */
final class PostalCodeImpl implements PostalCode{

    private final String value;

    @Override
    public final String getValue() {
        return value;
    }

    public PostalCodeImpl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if (!(o instanceof PostalCodeImpl)) return false;

        final PostalCodeImpl other = ((PostalCodeImpl)(o));

        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Uses the string's hash, which is consistent with equals.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "PostalCodeImpl(value=" + this.value + ')';
    }
}
