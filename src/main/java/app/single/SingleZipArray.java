package app.single;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Waits until all SingleSources complete and combine their results into a single value via a
 * zipper function.
 */
public final class SingleZipArray extends io.reactivex.Single {

    final SingleSource[] sources;

    final Function zipper;

    public SingleZipArray(SingleSource[] sources_, Function zipper_) {
        this.sources = sources_;
        this.zipper = zipper_;
    }


    @Override
    protected void r(SingleObserver observer) {
        final SingleSource[] sources = this.sources;
        final int n = sources.length;

        // With exactly one source the zip reduces to a map of that one value, so no coordinator or
        // counter is needed.
        if (n == 1) {
            sources[0].b(new SingleMap.MapSingleObserver(observer, new ZipMapper()));
            return;
        }

        ZipCoordinator coordinator = new ZipCoordinator(observer, n, zipper);

        // The downstream receives the coordinator before any source is subscribed, so it can
        // cancel part-way through the loop below.
        observer.a(coordinator);

        for (int i = 0; i < n;i++) {
            if (coordinator.isCancelled()) {
                return;
            }
            SingleSource s = sources[i];
            // A null source ends the whole zip with an error; sources after it are never
            // subscribed.
            if (s == null) {
                coordinator.innerError(new NullPointerException("One of the sources is null"), i);
                return;
            }
            s.b(coordinator.observers[i]);
        }
    }

    final class ZipMapper implements Function {
        @Override
        public Object apply(Object t) {
            return io.reactivex.internal.functions.ObjectHelper.requireNonNull(zipper.apply(new Object[] { t }), "The zipper returned a null value");
        }
    }

    /**
     * The inherited counter starts at the number of sources and drops by one per success;
     * getAndSet(0) makes the first error or disposal win exactly once.
     */
    static final class ZipCoordinator extends AtomicInteger implements io.reactivex.disposables.Disposable {

        final SingleObserver downstream;

        final Function zipper;

        final ZipInnerObserver[] observers;

        final Object[] values;

        ZipCoordinator(SingleObserver observer, int n, Function zipper_) {

            // Example: three sources start the counter at 3; after three successes it reaches 0
            // and the zipper runs.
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
         * Disposes every inner observer except the one at ignore, which has already signalled its
         * error.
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
            // Only the first terminal event is sent downstream; a later error finds the counter at
            // 0 and goes to the global handler instead.
            if (getAndSet(0) > 0) {
                cancelOthers(index);
                downstream.onError(ex);
            } else {
                io.reactivex.plugins.RxJavaPlugins.onError(ex);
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
            // Each index is written by its own source only, so slots do not collide.
            values[index] = value;

            // the counter reaches zero once every source has delivered its value
            if (decrementAndGet() == 0) {
                Object result;
                try {
                    // The zipper must not return null; a null result or any thrown exception goes
                    // to onError instead of onSuccess.
                    result = io.reactivex.internal.functions.ObjectHelper.requireNonNull(zipper.apply(values), "The zipper returned a null value");
                } catch (Throwable ex) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                    downstream.onError(ex);
                    return;
                }

                downstream.onSuccess(result);
            }
        }
    }

    /**
     * Holds its own upstream reference so the coordinator can dispose each source individually.
     */
    static final class ZipInnerObserver extends AtomicReference<io.reactivex.disposables.Disposable>
            implements SingleObserver {

        final ZipCoordinator parent;

        final int index;

        ZipInnerObserver(ZipCoordinator parent_, int index_) {
           this.parent = parent_;
           this.index = index_;
        }

        @Override
        public void a(io.reactivex.disposables.Disposable d) {
            io.reactivex.internal.disposables.DisposableHelper.j(this, d);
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
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }
    }
}
