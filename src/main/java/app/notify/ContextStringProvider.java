/*
 * Implements StringProvider by resolving resource ids through an Android Context. The not-null
 * check makes a null string fail at once inside this class instead of reaching callers.
 */
package app.notify;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextStringProvider implements StringProvider {
    private final Context context;

    public ContextStringProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
