/*
 * Parses and formats dates with the Japanese locale, creating a new SimpleDateFormat on each call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public abstract class DateExtKt {
    public static final Date parseDate(String s, String format) {
        try {
            // parse reads only a leading match, so trailing text is ignored; a ParseException for
            // unparsable input is rethrown unwrapped.
            Date date = new SimpleDateFormat(format, Locale.JAPAN).parse(s);
            return Objects.requireNonNull(date);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String formatDate(Date date, String format) {
        // A null date gives an empty string; formatDateOrDefault lets the caller choose that
        // fallback instead.
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.JAPAN).format(date);
    }

    public static final String formatDateOrDefault(Date date, String format, String defaultValue) {
        if (date != null) {
            return new SimpleDateFormat(format, Locale.JAPAN).format(date);
        }
        return defaultValue;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
