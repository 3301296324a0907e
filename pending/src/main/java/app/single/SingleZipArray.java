/*
 * Combines one value from each source into a single result through the zipper. A lone source skips
 * coordination, and a SingleMap.MapSingleObserver applies a ZipMapper to its value. With more
 * sources, a ZipCoordinator reaches the observer first. Each source is then passed, through b, the
 * inner observer for its index. Each success fills its slot and counts down, and the success that
 * reaches zero runs the zipper. An error or c() forces the counter to zero, so only the first
 * terminal event reaches downstream.
 */
package app.single;

import g7.q_2;
import g7.s_2;
import l7.e_2;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Waits until all SingleSources complete and combine their results into a single value via a
 * zipper function.
 */
public final class SingleZipArray extends g7.o_2 {

    final s_2[] sources;

    final e_2 zipper;

    public SingleZipArray(s_2[] sources_, e_2 zipper_) {
        this.sources = sources_;
        this.zipper = zipper_;
    }


    @Override
    protected void r(q_2 observer) {
        final s_2[] sources = this.sources;
        final int n = sources.length;

        if (n == 1) {
            sources[0].b(new SingleMap.MapSingleObserver(observer, new ZipMapper()));
            return;
        }

        ZipCoordinator coordinator = new ZipCoordinator(observer, n, zipper);

        // The coordinator is handed over before any source is touched, so a c() call from the
        // observer is caught by the isCancelled check in the loop.
        observer.a(coordinator);

        for (int i = 0; i < n;i++) {
            if (coordinator.isCancelled()) {
                return;
            }
            s_2 s = sources[i];
            // A null source is reported under index i, so every other inner observer is disposed,
            // including the ones already given to earlier sources.
            if (s == null) {
                coordinator.innerError(new NullPointerException("One of the sources is null"), i);
                return;
            }
            s.b(coordinator.observers[i]);
        }
    }

    /**
     * Wraps the lone value v as new Object[] { v }, so the zipper sees the same array form as in
     * the multi-source path.
     */
    final class ZipMapper implements e_2 {
        @Override
        public Object apply(Object t) {
            return n7.b_2.d(zipper.apply(new Object[] { t }), "The zipper returned a null value");
        }
    }

    /**
     * The inherited int counts the sources still owed a value: it starts at n, loses one per
     * success, and is forced to zero by the first error or by c().
     */
    static final class ZipCoordinator extends AtomicInteger implements j7.b_2 {

        final q_2 downstream;

        final e_2 zipper;

        final ZipInnerObserver[] observers;

        final Object[] values;

        ZipCoordinator(q_2 observer, int n, e_2 zipper_) {

            super(n);

            this.downstream = observer;

            this.zipper = zipper_;

            ZipInnerObserver[] o = new ZipInnerObserver[n];
            for (int i = 0; i < n; i++) {
                o[i] = new ZipInnerObserver(this, i);
            }

            this.observers = o;
            this.values =  new Object[n];
        }


        /**
         * For example, n = 3 and ignore = 1 disposes indices 0 and 2 only.
         */
        void cancelOthers(int ignore) {
            ZipInnerObserver[] observers_ = this.observers;
            int n = observers_.length;
            for (int i = 0; i < ignore; i++) {
                observers_[i].dispose();
            }
            for (int i = ignore + 1; i < n; i++) {
                observers_[i].dispose();
            }
        }

        void innerError(Throwable ex, int index) {
            // Only one caller can read a positive count. With n = 3 and one success, the first
            // error reads 2 and reaches downstream, and a later error reads 0 and goes to
            // a8.a_2.p.
            if (getAndSet(0) > 0) {
                cancelOthers(index);
                downstream.onError(ex);
            } else {
                a8.a_2.p(ex);
            }
        }

        @Override
        public void c() {
            if (getAndSet(0) > 0) {
                for(ZipInnerObserver d: observers) {
                    d.dispose();
                }
            }
        }

        public boolean isCancelled() {
            return get() <= 0;
        }

        void innerSuccess(Object value, int index) {
            // The slot is written before the decrement, so the call that reaches zero finds every
            // earlier value already stored.
            values[index] = value;

            // the counter reaches zero once every source has delivered its value
            if (decrementAndGet() == 0) {
                Object result;
                try {
                    // With n = 2, the second success drops the counter from 1 to 0 and only that
                    // call runs the zipper. After an error, a late success drops the counter from
                    // 0 to -1 and emits nothing.
                    result = n7.b_2.d(zipper.apply(values), "The zipper returned a null value");
                } catch (Throwable ex) {
                    k7.b_2.b(ex);
                    downstream.onError(ex);
                    return;
                }

                downstream.onSuccess(result);
            }
        }
    }

    static final class ZipInnerObserver extends AtomicReference<j7.b_2>
            implements q_2 {

        final ZipCoordinator parent;

        final int index;

        ZipInnerObserver(ZipCoordinator parent_, int index_) {
           this.parent = parent_;
           this.index = index_;
        }

        @Override
        public void a(j7.b_2 d) {
            m7.b_2.j(this, d);
        }

        @Override
        public void onSuccess(Object value) {
            parent.innerSuccess(value, index);
        }

        @Override
        public void onError(Throwable e) {
            parent.innerError(e, index);
        }

        public void dispose() {
            m7.b_2.b(this);
        }
    }
}
