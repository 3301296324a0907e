/*
 * Static helper that passes a string to QuoValueCode.companion.parse and returns null when the
 * string fails the code checks.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class QuoValueCodes {
    public static final QuoValueCode toQuoValueCode(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return QuoValueCode.companion.parse(value);
    }
}
