/*
 * Exposes a SingleSource as an Observable. Each subscription wraps the Observer in a
 * WrapperObserver. It turns the one success into a value plus completion through
 * DeferredScalarDisposable.complete and forwards an error through error.
 */
package app.single;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class SingleDelegate extends io.reactivex.Observable {

    final SingleSource source;

    public SingleDelegate(SingleSource source_) {
            this.source = source_;}

    @Override
    public void subscribeActual(io.reactivex.Observer observer) {
            source.subscribe(wrap(observer));

        }

    public static SingleObserver wrap(io.reactivex.Observer downstream) {
        return new WrapperObserver(downstream);
    }

    // Passes the single result on to the observer and disposes the upstream together with itself.
    static final class WrapperObserver extends io.reactivex.internal.observers.DeferredScalarDisposable implements SingleObserver {

        io.reactivex.disposables.Disposable upstream;

        WrapperObserver(io.reactivex.Observer downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // DisposableHelper.validate accepts only the first Disposable, so upstream is set once and
        // any later one is disposed.
        if (io.reactivex.internal.disposables.DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // The wrapper itself goes downstream, so a downstream dispose runs the override
                // below and reaches the source.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
                 complete(value);
        }

        @Override
        public void onError(Throwable e) {
                 error(e);
        }

        @Override
        public void dispose() {
                // super.dispose marks the wrapper disposed first, so a value that arrives during
                // disposal is not emitted.
                super.dispose();
                upstream.dispose();
        }
    }
}
