package app.core;

/**
 * A ThreadedUseCase that takes a request: subclasses override execute(RequestValues).
 */
public abstract class ThreadedRequestUseCase extends ThreadedUseCase {
    public ThreadedRequestUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
    }
}
