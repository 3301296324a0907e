package app.core;

/**
 * A SingleRequestUseCase whose subclasses build the result in buildUseCase.
 */
public abstract class SingleNoRequestUseCase extends SingleRequestUseCase {
    public SingleNoRequestUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
    }

    @Override
    protected io.reactivex.Single createUseCase() {
        return buildUseCase();
    }

    protected abstract io.reactivex.Single buildUseCase();
}
