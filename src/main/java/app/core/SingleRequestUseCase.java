package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for use cases that take no input; subclasses build the result in createUseCase.
 */
public abstract class SingleRequestUseCase extends BaseUseCase {
    public SingleRequestUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
    }

    protected g7.o_2 executeRequest(UseCase.EmptyRequestValue emptyRequestValue) {
        Intrinsics.checkNotNullParameter(emptyRequestValue, "requestValue");
        return createUseCase();
    }

    protected abstract g7.o_2 createUseCase();

    @Override
    public g7.o_2 execute(UseCase.RequestValues requestValues) {
        // Any request type other than EmptyRequestValue throws ClassCastException here.
        return executeRequest((UseCase.EmptyRequestValue) requestValues);
    }
}
