// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the real one does not start without the build ID its Gradle plugin generates. Recorded exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        // Only logs; the real one queues the exception for upload.
        Log.w("FirebaseCrashlytics", "recordException", throwable);
    }
}
