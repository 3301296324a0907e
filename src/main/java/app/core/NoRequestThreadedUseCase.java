package app.core;

/**
 * A SingleRequestUseCase whose subclasses build the result in buildSingle.
 */
public abstract class NoRequestThreadedUseCase extends SingleRequestUseCase {
    public NoRequestThreadedUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
    }

    @Override
    protected io.reactivex.Single createUseCase() {
        return buildSingle();
    }

    protected abstract io.reactivex.Single buildSingle();
}
