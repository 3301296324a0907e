/*
 * Base for use cases that take no input and return a Single. execute casts the request to
 * EmptyRequestValue, and executeRequest then returns whatever the subclass's createUseCase builds.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class SingleRequestUseCase extends BaseUseCase {
    public SingleRequestUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
    }

    protected io.reactivex.Single executeRequest(UseCase.EmptyRequestValue emptyRequestValue) {
        Intrinsics.checkNotNullParameter(emptyRequestValue, "requestValue");
        return createUseCase();
    }

    protected abstract io.reactivex.Single createUseCase();

    @Override
    public io.reactivex.Single execute(UseCase.RequestValues requestValues) {
        // Passing any RequestValues other than EmptyRequestValue throws ClassCastException here.
        return executeRequest((UseCase.EmptyRequestValue) requestValues);
    }
}
