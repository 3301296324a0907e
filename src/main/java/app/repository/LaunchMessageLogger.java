/*
 * Pass-through mapper that writes each launch message to the Timber debug log and returns it
 * unchanged.
 */
package app.repository;

import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LaunchMessageLogger extends Lambda implements Function1 {
    public static final LaunchMessageLogger instance = new LaunchMessageLogger();

    LaunchMessageLogger() {
        super(1);
    }

    public final String invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Logging is its only effect; the same string instance is returned.
        Timber.Forest.d("launchMessage:" + it);
        return it;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }
}
