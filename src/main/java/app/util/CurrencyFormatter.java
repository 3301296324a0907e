package app.util;

import app.model.ThousandsFormatter;

/**
 * Text of an amount of money: the amount with thousands separators put into the currency format
 * ("%s yen"), or the default text when there is no amount.
 */
public abstract class CurrencyFormatter {
    public static final String format(Long amount, String currencyFormat, String defaultText) {
        // Only null gives the default text; zero is still formatted.
        if (amount == null) {
            return defaultText;
        }
        // Example: 12345 with "%s yen" gives "12,345 yen".
        return String.format(currencyFormat, ThousandsFormatter.formatWithCommas(amount));
    }
}
