/*
 * Abstracts the main-thread and IO RxJava schedulers given to use cases.
 */
package app.core;

public interface ExecutionThreads {
    io.reactivex.Scheduler mainThread2();

    io.reactivex.Scheduler ioThread();
}
