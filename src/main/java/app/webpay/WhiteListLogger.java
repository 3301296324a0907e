/*
 * Stateless singleton function that logs an allow-list entry's host and path at debug level.
 * WebUtils.isWhiteListed attaches it with onEach, so each entry checked gets logged.
 */
package app.webpay;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WhiteListLogger extends Lambda implements Function1 {
    public static final WhiteListLogger INSTANCE;

    static {
        INSTANCE = new WhiteListLogger();
    }
    WhiteListLogger() {
        super(1);
    }

    public final void logWhiteListUrl(final Uri uri) {
        // A null URI throws here instead of being logged.
        Intrinsics.checkNotNullParameter(uri, "it");
        timber.log.Timber.Forest.d("White list URL : %s%s", uri.getHost(), uri.getPath());
    }

    @Override
    public Object invoke(Object uri) {
        logWhiteListUrl((Uri)uri);
        return Unit.INSTANCE;
    }
}
