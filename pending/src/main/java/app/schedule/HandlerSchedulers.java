/*
 * Supplies the main-thread scheduler: a HandlerScheduler on the main Looper with async messages
 * off. It is returned through RxAndroidPlugins.onMainThreadScheduler, so a registered hook can
 * replace it.
 */
package app.schedule;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public abstract class HandlerSchedulers {
    private static final Scheduler mainScheduler = io.reactivex.android.plugins.RxAndroidPlugins.initMainThreadScheduler(
        new Callable<Scheduler>() {
            @Override
            public Scheduler call() {
                return HandlerSchedulers.MainHolder.scheduler;
            }
        }
    );

    /**
     * Holder class, so the Handler is built only when the Callable first reads it.
     */
    private static abstract class MainHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    public static Scheduler mainThread() {
        return io.reactivex.android.plugins.RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }
}
