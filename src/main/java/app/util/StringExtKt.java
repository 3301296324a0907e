/*
 * String helpers for escaped newlines, fixed-width chunking and URL encoding.
 */
package app.util;

import java.net.URLEncoder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class StringExtKt {
    public static final String unescapeNewlines(String s) {
        // Turns the two characters backslash and n into a real line break.
        return s.replace("\\n", "\n");
    }

    public static final String wrapLines(String s, int count) {
        // Splits the text into pieces of count characters joined by spaces, e.g. "abcdefg" with 3
        // gives "abc def g"; count must be positive or chunked throws.
        return CollectionsKt.joinToString(StringsKt.chunked(s, count), " ", "", "", -1, "...", null);
    }

    public static final String urlEncode(String s, String encodeType) {
        try {
            // Spaces become + in form encoding; an unknown encoding name throws
            // UnsupportedEncodingException, which is rethrown unwrapped.
            return URLEncoder.encode(s, encodeType);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Uses "UTF-8" when bit 0 of the mask is set.
    public static String urlEncode$default(String s, String encodeType, int mask, Object marker) {
        return urlEncode(s, (mask & 1) != 0 ? "UTF-8" : encodeType);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
