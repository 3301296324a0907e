package app.rx.completable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * First completes then subscribes on the second.
 */
public final class AndThenCompletable extends io.reactivex.Completable {

    final io.reactivex.CompletableSource first;

    final io.reactivex.CompletableSource second;

    public AndThenCompletable(io.reactivex.CompletableSource first, io.reactivex.CompletableSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    protected void g(io.reactivex.CompletableObserver observer) {
        first.b(new SourceObserver(observer, second));
    }

    /**
     * This observer is itself the reference holder. Downstream receives it in place of the first
     * source's handle, and it is passed to NextObserver, so both sources go through this one
     * reference.
     */
    static final class SourceObserver extends AtomicReference
            implements io.reactivex.CompletableObserver, io.reactivex.disposables.Disposable {


        final io.reactivex.CompletableObserver downstream;

        final io.reactivex.CompletableSource next;

        SourceObserver(io.reactivex.CompletableObserver actualObserver, io.reactivex.CompletableSource next) {
            this.downstream = actualObserver;
            this.next = next;
        }

        @Override
        public void a(io.reactivex.disposables.Disposable d) {
            if (io.reactivex.internal.disposables.DisposableHelper.j(this, d)) {
                downstream.a(this);
            }
        }

        @Override
        public void c() {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this);
        }


        @Override
        public void onComplete() {
            // Each completion builds a new NextObserver that shares this holder and the same
            // downstream.
            NextObserver parent = new NextObserver(this, downstream);
            next.b(parent);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }

    static final class NextObserver implements io.reactivex.CompletableObserver {

        final AtomicReference upstream;

        final io.reactivex.CompletableObserver downstream;

        NextObserver(AtomicReference upstream, io.reactivex.CompletableObserver downstream) {
            this.upstream = upstream;
            this.downstream = downstream;
        }

        @Override
        public void a(io.reactivex.disposables.Disposable d) {
            io.reactivex.internal.disposables.DisposableHelper.g(upstream, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

}
