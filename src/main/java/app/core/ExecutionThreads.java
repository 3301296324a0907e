package app.core;

public interface ExecutionThreads {
    g7.n_2 mainThread2();

    g7.n_2 ioThread();
}
