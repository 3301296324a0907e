/*
 * Adapts a SingleSource to a Completable. Each subscription gives the source a FromSingleObserver,
 * which passes onSubscribe's disposable and onError down unchanged and turns onSuccess into
 * onComplete, dropping the value. Because the disposable is passed straight through, disposing the
 * completable's subscription disposes the single's.
 */
package app.rx.completable;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * Completes when the single source succeeds.
 */
public final class CompletableFromSingle extends io.reactivex.Completable {

    final SingleSource source;

    public CompletableFromSingle(SingleSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(io.reactivex.CompletableObserver observer) {
        source.subscribe(new FromSingleObserver(observer));
    }


    static final class FromSingleObserver implements SingleObserver {

        final io.reactivex.CompletableObserver downstream;

        FromSingleObserver(io.reactivex.CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onSuccess(Object t) {
            // The value t is discarded; only the fact of success reaches the completable observer.
            downstream.onComplete();
        }
    }
}
