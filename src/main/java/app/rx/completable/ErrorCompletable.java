/*
 * Stores one Throwable. Each subscriber gets onSubscribe with an empty disposable and then onError
 * with that same instance, so all subscribers share the error object.
 */
package app.rx.completable;

/**
 * Signals the given error to each observer.
 */
public final class ErrorCompletable extends io.reactivex.Completable {

    final Throwable error;

    public ErrorCompletable(Throwable throwable) {
        this.error = throwable;
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        io.reactivex.internal.disposables.EmptyDisposable.error(error, observer);

    }
}
