/*
 * Kotlin function object that turns one byte into two lowercase hex digits, used as the transform
 * in HashExtKt's join.
 */
package app.util;

import kotlin.jvm.functions.Function1;

final class HexFormatter implements Function1<Byte, CharSequence> {
    public static final HexFormatter INSTANCE = new HexFormatter();

    HexFormatter() {}

    public final CharSequence format(byte b) {
        // A negative byte prints in unsigned form, e.g. -1 gives ff and 10 gives 0a.
        return String.format("%02x", b);
    }

    @Override
    public CharSequence invoke(Byte b) {
        return format(b.byteValue());
    }
}
