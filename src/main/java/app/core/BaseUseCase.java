/*
 * Gives use cases a single way to run: every public overload ends in the three-argument execute,
 * which subscribes to the Single that UseCase's execute(RequestValues) builds. The two-callback
 * overload sends UseCase.EmptyRequestValue.INSTANCE, and run only forwards its arguments.
 */
package app.core;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the use case's Single on the io thread, hands its result to the callbacks on the main thread and keeps the
 * subscriptions until dispose.
 */
public abstract class BaseUseCase extends UseCase {
    private final ExecutionThreads executionThreads;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseUseCase(ExecutionThreads executionThreads) {
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.executionThreads = executionThreads;
    }

    public final void execute(UseCase.RequestValues requestValues, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(requestValues, "requestValues");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // subscribeOn moves the subscription, and so the Single's work, to the io scheduler;
        // observeOn hands the result to mainThread2 before either callback runs. Keeping the
        // Disposable lets dispose cancel a call still in flight.
        this.disposables.add(execute(requestValues)
                .subscribeOn(this.executionThreads.ioThread())
                .observeOn(this.executionThreads.mainThread2())
                .subscribe(value -> onSuccess.invoke(value), error -> onError.invoke(error)));
    }

    public final void execute(Function1 onSuccess, Function1 onError) {
        execute(UseCase.EmptyRequestValue.INSTANCE, onSuccess, onError);
    }

    public final void run(UseCase.RequestValues requestValues, Function1 onSuccess, Function1 onError) {
        execute(requestValues, onSuccess, onError);
    }

    public final void dispose() {
        // clear disposes every held subscription but, unlike CompositeDisposable.dispose, leaves
        // the container usable, so execute still works after this.
        this.disposables.clear();
    }
}
