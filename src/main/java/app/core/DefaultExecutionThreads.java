package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The main thread scheduler comes from i7.a_2.a and the io scheduler from d8.a_2.b.
 */
public final class DefaultExecutionThreads implements ExecutionThreads {
    @Override
    public g7.n_2 mainThread2() {
        g7.n_2 mainThread = i7.a_2.a();
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
        return mainThread;
    }

    @Override
    public g7.n_2 ioThread() {
        g7.n_2 io = d8.a_2.b();
        Intrinsics.checkNotNullExpressionValue(io, "io(...)");
        return io;
    }
}
