package app.core;

/**
 * A SingleRequestUseCase with response type R, whose subclasses build the result in buildUseCaseSingle.
 */
public abstract class SingleUseCase<R> extends SingleRequestUseCase {
    public SingleUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
    }

    @Override
    protected io.reactivex.Single createUseCase() {
        return buildUseCaseSingle();
    }

    protected abstract io.reactivex.Single<R> buildUseCaseSingle();
}
