/*
 * Supplies the production RxJava schedulers behind ExecutionThreads, which use cases such as
 * SingleRequestUseCase and ThreadedUseCase receive through their constructors.
 */
package app.core;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * The main thread scheduler comes from io.reactivex.android.schedulers.AndroidSchedulers.mainThread and the io scheduler from io.reactivex.schedulers.Schedulers.io.
 */
public final class DefaultExecutionThreads implements ExecutionThreads {
    @Override
    public Scheduler mainThread2() {
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // The non-null checks back the Kotlin non-null return types; both factory methods hand out
        // RxJava's shared scheduler instances, not new ones.
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
        return mainThread;
    }

    @Override
    public Scheduler ioThread() {
        Scheduler io = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io, "io(...)");
        return io;
    }
}
