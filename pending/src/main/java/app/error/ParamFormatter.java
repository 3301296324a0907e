package app.error;

import app.functions.OneArgFunction;
import app.lang.MessageAndDestination;
import app.runtime.BaseLambda;
import app.runtime.Checks;
import app.util.StringExtKt;

/**
 * Formats one pair as "label=value", with the value URL-encoded as UTF-8.
 */
final class ParamFormatter extends BaseLambda implements OneArgFunction {
    public static final ParamFormatter instance;

    static {
        ParamFormatter paramFormatter;
        paramFormatter = new ParamFormatter();
        instance = paramFormatter;
    }

    ParamFormatter() {
        super(1);
    }

    public final CharSequence format(MessageAndDestination messageAndDestination) {
        Checks.checkParameterNotNull(messageAndDestination, "<name for destructuring parameter 0>");
        Labeled lbl = (Labeled) messageAndDestination.first();
        String str = (String) messageAndDestination.second();
        // A null value would print as "null", but joinNonNull filters those pairs out first.
        return lbl.value() + "=" + (str != null ? StringExtKt.urlEncodeUtf8$default(str, null, 1, null) : null);
    }

    @Override
    public Object invoke(Object p1) {
        return format((MessageAndDestination) p1);
    }
}
