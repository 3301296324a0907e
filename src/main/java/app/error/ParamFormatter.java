/*
 * Formats one (Labeled, String) pair as key=value for joinNonNull, URL-encoding the value through
 * StringExtKt.
 */
package app.error;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringExtKt;

final class ParamFormatter extends Lambda implements Function1 {
    /**
     * Single shared instance, which joinNonNull passes to joinToString.
     */
    public static final ParamFormatter instance;

    static {
        ParamFormatter paramFormatter;
        paramFormatter = new ParamFormatter();
        instance = paramFormatter;
    }

    ParamFormatter() {
        super(1);
    }

    public final CharSequence format(Pair messageAndDestination) {
        Intrinsics.checkNotNullParameter(messageAndDestination, "<name for destructuring parameter 0>");
        Labeled lbl = (Labeled) messageAndDestination.getFirst();
        String str = (String) messageAndDestination.getSecond();
        // A null value is concatenated as the text null without encoding; joinNonNull filters out
        // such pairs first.
        return lbl.value() + "=" + (str != null ? StringExtKt.urlEncode$default(str, null, 1, null) : null);
    }

    @Override
    public Object invoke(Object p1) {
        return format((Pair) p1);
    }
}
