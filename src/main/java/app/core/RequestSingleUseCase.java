package app.core;

/**
 * A ThreadedUseCase with request type Q and response type P, whose subclasses build the result in executeUseCase.
 */
public abstract class RequestSingleUseCase<Q extends UseCase.RequestValues, P> extends ThreadedUseCase {
    public RequestSingleUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected io.reactivex.Single execute(UseCase.RequestValues requestValues) {
        return executeUseCase((Q) requestValues);
    }

    protected abstract io.reactivex.Single<P> executeUseCase(Q requestValue);
}
