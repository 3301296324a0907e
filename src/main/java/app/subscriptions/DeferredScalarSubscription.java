/*
 * Holds at most one value for a single subscriber and emits it once both the value, through
 * complete, and a positive request have arrived; whichever comes second does the emission. State
 * lives in the inherited int: 0 means nothing yet, 1 a value waiting, 2 a request waiting, 3
 * emitted and 4 cancelled, while 8, 16 and 32 trace the fused path through requestFusion, complete
 * and poll or clear. Compare-and-set loops in complete and request settle races between the two.
 */
package app.subscriptions;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public abstract class DeferredScalarSubscription extends AtomicIntSubscription {
    protected final Subscriber subscriber;
    protected Object value;

    public DeferredScalarSubscription(Subscriber delegate) {
        this.subscriber = delegate;
    }

    // Emits the value once both it and a request are present; in fused mode it is left for poll().
    public final void complete(Object v) {
        int state = get();
        while (true) {
            if (state == 8) {
                value = v;
                lazySet(16);
                Subscriber downstream = this.subscriber;
                downstream.onNext(v);
                // onComplete is skipped if the subscriber cancelled during onNext.
                if (get() != 4) {
                    downstream.onComplete();
                    return;
                }
                return;
            } else if ((state & ~2) != 0) {
                return;
            } else {
                if (state == 2) {
                    lazySet(3);
                    Subscriber downstream2 = this.subscriber;
                    downstream2.onNext(v);
                    if (get() != 4) {
                        downstream2.onComplete();
                        return;
                    }
                    return;
                }
                // The value is stored before the compare-and-set, so a concurrent request that
                // sees state 1 finds it.
                value = v;
                if (compareAndSet(0, 1)) {
                    break;
                }
                state = get();
                // If the compare-and-set fails and the state is now 4, the value is dropped; if a
                // request moved it to 2, the loop repeats and emits.
                if (state == 4) {
                    this.value = null;
                    break;
                }
            }
        }
    }

    @Override
    public void cancel() {
        set(4);
        this.value = null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            while (true) {
                int s = get();
                // s & -2 is zero only for 0 and 1; any other state means already requested,
                // emitted, cancelled or fused, so the request is ignored.
                if ((s & -2) != 0) {
                    return;
                }
                if (s == 1) {
                    if (compareAndSet(1, 3)) {
                        Object value2 = this.value;
                        if (value2 != null) {
                            this.value = null;
                            Subscriber downstream = this.subscriber;
                            downstream.onNext(value2);
                            if (get() != 4) {
                                downstream.onComplete();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } else if (compareAndSet(0, 2)) {
                    return;
                }
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Only bit 2 of the mode is accepted; it moves the state to 8 so complete takes the fused
        // path.
        if ((mode & 2) == 0) {
            return 0;
        }
        lazySet(8);
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 counts as holding a value.
        return get() != 16;
    }

    @Override
    public final Object poll() {
        if (get() != 16) {
            return null;
        }
        // Moving to 32 makes a second poll return null.
        lazySet(32);
        Object value2 = this.value;
        this.value = null;
        return value2;
    }
}
