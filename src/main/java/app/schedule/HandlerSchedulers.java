package app.schedule;

import android.os.Handler;
import android.os.Looper;

import g7.n_2;

import java.util.concurrent.Callable;

public abstract class HandlerSchedulers {
    /**
     * MainHolder, and so its main-Looper Handler, is only built when the Callable first reads it.
     */
    private static final n_2 mainScheduler = h7.a_2.d(
        new Callable<n_2>() {
            @Override
            public n_2 call() {
                return HandlerSchedulers.MainHolder.scheduler;
            }
        }
    );

    private static abstract class MainHolder {
        /**
         * Synchronous messages stay ordered behind any sync barrier on the main Looper.
         */
        static final n_2 scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    public static n_2 mainThread() {
        return h7.a_2.e(mainScheduler);
    }
}
