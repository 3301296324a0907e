package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The main thread scheduler comes from io.reactivex.android.schedulers.AndroidSchedulers.mainThread and the io scheduler from io.reactivex.schedulers.Schedulers.io.
 */
public final class DefaultExecutionThreads implements ExecutionThreads {
    @Override
    public io.reactivex.Scheduler mainThread2() {
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
        return mainThread;
    }

    @Override
    public io.reactivex.Scheduler ioThread() {
        io.reactivex.Scheduler io = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io, "io(...)");
        return io;
    }
}
