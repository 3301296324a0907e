/*
 * Formats a long with the default locale's grouping separator, using the %,d pattern.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public abstract class ThousandsFormatter {
    public static final String formatWithCommas(long amountOfMoney) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Example: 1234567 becomes 1,234,567 under an English locale; the separator follows the
        // default locale.
        String format = String.format("%,d", Arrays.copyOf(new Object[]{Long.valueOf(amountOfMoney)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
