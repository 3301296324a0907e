/*
 * Chains two g7.d_2 sources. g hands first a SourceObserver that holds the downstream observer and
 * second. Only when that observer's onComplete runs is second handed a NextObserver, which
 * forwards second's onError and onComplete to the same downstream. An onError from first goes
 * straight downstream, and second is then never handed anything. SourceObserver is itself the
 * AtomicReference that NextObserver receives as upstream, so both stages share one reference slot.
 */
package app.rx.completable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * First completes then subscribes on the second.
 */
public final class AndThenCompletable extends g7.b_2 {

    final g7.d_2 first;

    /**
     * Read only in SourceObserver.onComplete, so an error from first leaves it untouched.
     */
    final g7.d_2 second;

    public AndThenCompletable(g7.d_2 first, g7.d_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    protected void g(g7.c_2 observer) {
        // Each call of g builds its own SourceObserver, and with it its own reference slot and its
        // own link to second.
        first.b(new SourceObserver(observer, second));
    }

    /**
     * The raw AtomicReference has no type parameter, so whatever is stored in it is held as
     * Object; NextObserver gets this very object as upstream.
     */
    static final class SourceObserver extends AtomicReference
            implements g7.c_2, j7.b_2 {


        final g7.c_2 downstream;

        final g7.d_2 next;

        SourceObserver(g7.c_2 actualObserver, g7.d_2 next) {
            this.downstream = actualObserver;
            this.next = next;
        }

        @Override
        public void a(j7.b_2 d) {
            if (m7.b_2.j(this, d)) {
                downstream.a(this);
            }
        }

        @Override
        public void c() {
            m7.b_2.b(this);
        }


        @Override
        public void onComplete() {
            // Passing this makes NextObserver's upstream the same AtomicReference that
            // SourceObserver extends, so the second stage reuses the slot instead of creating a
            // new one.
            NextObserver parent = new NextObserver(this, downstream);
            next.b(parent);
        }

        @Override
        public void onError(Throwable e) {
            // Ends the chain with first's error; NextObserver is never created on this path.
            downstream.onError(e);
        }
    }

    static final class NextObserver implements g7.c_2 {

        final AtomicReference upstream;

        final g7.c_2 downstream;

        NextObserver(AtomicReference upstream, g7.c_2 downstream) {
            this.upstream = upstream;
            this.downstream = downstream;
        }

        @Override
        public void a(j7.b_2 d) {
            m7.b_2.g(upstream, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Completion of second is the completion of the whole chain; nothing further is done
            // with first.
            downstream.onComplete();
        }
    }

}
