/*
 * Turns the completion of a CompletableSource into a Single value. Subscribing hands the source a
 * CallableObserver, which passes onSubscribe and onError on unchanged and produces the result on
 * onComplete. When supplier is non-null, its call() result is used and value is ignored; otherwise
 * the fixed value is emitted. A null result reaches the observer as a NullPointerException. A
 * supplier exception is sent as onError unless throwIfFatal rethrows it.
 */
package app.rx.completable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

/**
 * @param <T> the value type returned
 */
public final class SingleFromCallable<T> extends Single<T> {

    final io.reactivex.CompletableSource source;

    final T value;
    /**
     * May be null; in that case value must be non-null, or every completion ends in a
     * NullPointerException.
     */
    final Callable supplier;

    public SingleFromCallable(io.reactivex.CompletableSource source, Callable supplier, T value) {
        this.source = source;
        this.value = value;
        this.supplier = supplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Nothing is computed until the source completes, so the supplier runs only after
        // onComplete, once for each completion.
        source.subscribe(new CallableObserver(observer));
    }

    /**
     * An inner, non-static class, so it reads supplier and value from the enclosing instance.
     */
    final class CallableObserver implements io.reactivex.CompletableObserver {

        private final SingleObserver<? super T> downstream;


        CallableObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // The source's disposable goes straight down, so disposing the Single's subscription
            // disposes the completable.
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            T v;

            // a supplier, when given, takes the place of the fixed value
            if (supplier != null) {
                try {
                    v = (T) supplier.call();
                } catch (Throwable t) {
                    // Fatal errors such as VirtualMachineError are rethrown and never reach
                    // downstream. For example, an IOException from call() becomes onError, while
                    // an OutOfMemoryError propagates up out of onComplete.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(t);
                    downstream.onError(t);
                    return;
                }
            } else {
                v = value;
            }

            // Covers both paths: a null value with no supplier, or a supplier returning null, ends
            // in onError, so onSuccess never receives null.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }
    }
}
