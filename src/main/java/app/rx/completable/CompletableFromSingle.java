package app.rx.completable;

import g7.q_2;
import g7.s_2;

/**
 * Completes when the single source succeeds.
 */
public final class CompletableFromSingle extends g7.b_2 {

    final s_2 source;

    public CompletableFromSingle(s_2 source) {
        this.source = source;
    }

    @Override
    protected void g(g7.c_2 observer) {
        source.b(new FromSingleObserver(observer));
    }


    /**
     * Forwards the handle and errors unchanged, but drops a success value and passes on only
     * completion.
     */
    static final class FromSingleObserver implements q_2 {

        final g7.c_2 downstream;

        FromSingleObserver(g7.c_2 observer) {
            this.downstream = observer;
        }

        @Override
        public void a(j7.b_2 disposable) {
            downstream.a(disposable);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onSuccess(Object t) {
            downstream.onComplete();
        }
    }
}
