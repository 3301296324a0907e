package app.core;

/**
 * A SingleRequestUseCase whose subclasses build the result in createSingle.
 */
public abstract class ThreadedSingleUseCase extends SingleRequestUseCase {
    public ThreadedSingleUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
    }

    @Override
    protected io.reactivex.Single createUseCase() {
        return createSingle();
    }

    protected abstract io.reactivex.Single createSingle();
}
