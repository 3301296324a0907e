package app.rx.completable;

import g7.o_2;
import g7.q_2;

import java.util.concurrent.Callable;

/**
 * @param <T> the value type returned
 */
public final class SingleFromCallable<T> extends o_2<T> {

    final g7.d_2 source;

    final T value;
    final Callable supplier;

    /**
     * supplier may be null, and then value is emitted. The source's result is ignored, and only
     * its completion triggers emission.
     */
    public SingleFromCallable(g7.d_2 source, Callable supplier, T value) {
        this.source = source;
        this.value = value;
        this.supplier = supplier;
    }

    @Override
    protected void r(q_2<? super T> observer) {
        source.b(new CallableObserver(observer));
    }

    final class CallableObserver implements g7.c_2 {

        private final q_2<? super T> downstream;


        CallableObserver(q_2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void a(j7.b_2 d) {
            downstream.a(d);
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
                    // The supplier runs once per completion, so each subscription gets a fresh
                    // call. The cast is unchecked, so a wrong type fails at the receiver, not
                    // here.
                    v = (T) supplier.call();
                } catch (Throwable t) {
                    k7.b_2.b(t);
                    downstream.onError(t);
                    return;
                }
            } else {
                v = value;
            }

            // A null from either path becomes an error, so onSuccess never receives null.
            if (v == null) {
                downstream.onError(new NullPointerException("The value supplied is null"));
            } else {
                downstream.onSuccess(v);
            }
        }
    }
}
