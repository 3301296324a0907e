/*
 * Holds one shared instance. Each subscriber gets onSubscribe with an empty disposable and then
 * onComplete right away, on the subscribing thread.
 */
package app.rx.completable;

/**
 * A shared completable that completes right away.
 */
public final class EmptyCompletable extends io.reactivex.Completable {

    public static final io.reactivex.Completable INSTANCE = new EmptyCompletable();

    private EmptyCompletable() { }

    @Override
    public void subscribeActual(io.reactivex.CompletableObserver observer) {
        io.reactivex.internal.disposables.EmptyDisposable.complete(observer);
    }

}
