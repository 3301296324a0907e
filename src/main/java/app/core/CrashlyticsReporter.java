/*
 * Sends each reported Throwable to Firebase Crashlytics as a recorded non-fatal exception, after
 * writing a Timber debug line with the throwable's toString.
 */
package app.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsReporter implements CrashReporter {
    @Override
    public void log(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        timber.log.Timber.Forest.d("send Crashlytics log [" + throwable + "]");
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
