/*
 * Stands between one downstream subscriber and a sequence of upstream subscriptions. It keeps a
 * running count of items requested but not yet produced, so each newly set upstream is asked for
 * exactly the outstanding amount. The inherited int is a work counter: a caller that moves it from
 * 0 to 1 updates state directly, while callers that lose that race park their input in the pending
 * atomics and bump the counter. The owning thread then replays that input in drainLoop before
 * releasing the counter, and requests to upstream are issued after that work.
 */
package app.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;

public class SubscriptionArbiter extends AtomicInteger implements Subscription {
    /**
     * When true, a replaced upstream is cancelled; when false, it is left running.
     */
    final boolean cancelOnReplace;
    volatile boolean cancelled;
    /**
     * Outstanding demand, read and written only by the thread holding the work counter;
     * Long.MAX_VALUE means unbounded and is never decreased.
     */
    long requested;
    /**
     * These atomics hold input from threads that lost the counter race, and drainLoop takes it out
     * with getAndSet.
     */
    final AtomicLong pendingProduced;
    final AtomicReference pendingSubscription;
    final AtomicLong pendingRequested;
    /**
     * Set once demand reaches Long.MAX_VALUE, after which request and produced return at once.
     */
    protected boolean unbounded;
    Subscription subscription;

    public SubscriptionArbiter(boolean cancelOnReplace2) {
        this.cancelOnReplace = cancelOnReplace2;
        this.pendingSubscription = new AtomicReference();
        this.pendingRequested = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    final void drain() {
        // Only the caller that raises the counter from 0 runs the loop; the others leave their
        // increment as a missed mark.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    // Applies queued subscription swaps, requests and production counts while this thread owns the work counter.
    final void drainLoop() {
        // missed counts the increments this pass has to account for, and the loop exits only when
        // subtracting them brings the counter to 0.
        int missed = 1;
        long requestAmount = 0;
        Subscription requestTarget = null;
        do {
            Subscription ps = (Subscription) this.pendingSubscription.get();
            // Reading before getAndSet skips a write when nothing is pending.
            if (ps != null) {
                ps = (Subscription) this.pendingSubscription.getAndSet((Object) null);
            }
            long pr = this.pendingRequested.get();
            if (pr != 0) {
                pr = this.pendingRequested.getAndSet(0);
            }
            long pp = this.pendingProduced.get();
            if (pp != 0) {
                pp = this.pendingProduced.getAndSet(0);
            }
            Subscription current = this.subscription;
            // After cancel, both the current and any pending upstream are cancelled and nothing is
            // requested.
            if (this.cancelled) {
                if (current != null) {
                    current.cancel();
                    this.subscription = null;
                }
                if (ps != null) {
                    ps.cancel();
                }
            } else {
                long r = this.requested;
                if (r != Long.MAX_VALUE) {
                    // Example: requested 5, new requests 3 and produced 10 give 8 - 10 = -2, which
                    // is reported as overproduction and clamped to 0.
                    r = BackpressureHelper.addCap(r, pr);
                    if (r != Long.MAX_VALUE) {
                        r -= pp;
                        if (r < 0) {
                            SubscriptionHelper.reportMoreProduced(r);
                            r = 0;
                        }
                    }
                    this.requested = r;
                }
                // A new upstream is asked for the whole outstanding demand because it has received
                // no request yet.
                if (ps != null) {
                    if (!(current == null || !this.cancelOnReplace)) {
                        current.cancel();
                    }
                    this.subscription = ps;
                    if (r != 0) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, r);
                        requestTarget = ps;
                    }
                } else if (current != null && pr != 0) {
                    requestAmount = BackpressureHelper.addCap(requestAmount, pr);
                    requestTarget = current;
                }
            }
            missed = addAndGet(-missed);
        } while (missed != 0);
        // The request is made after the counter is released, so an upstream that synchronously
        // calls back into produced or request can take the fast path.
        if (requestAmount != 0) {
            requestTarget.request(requestAmount);
        }
    }

    @Override
    public void cancel() {
        // The flag check avoids repeated drains; drainLoop does the actual cancelling of the
        // current and pending upstreams.
        if (!this.cancelled) {
            this.cancelled = true;
            drain();
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n) && !this.unbounded) {
            // On the fast path, demand is added and capped at Long.MAX_VALUE, and the upstream is
            // read before the counter is released.
            if (get() != 0 || !compareAndSet(0, 1)) {
                BackpressureHelper.add(this.pendingRequested, n);
                drain();
                return;
            }
            long r = this.requested;
            if (r != Long.MAX_VALUE) {
                r = BackpressureHelper.addCap(this.requested, n);
                this.requested = r;
                if (r == Long.MAX_VALUE) {
                    this.unbounded = true;
                }
            }
            Subscription current = this.subscription;
            if (decrementAndGet() != 0) {
                drainLoop();
            }
            if (current != null) {
                // Only n is forwarded, since that is the amount this upstream has not seen yet.
                current.request(n);
            }
        }
    }

    public final boolean isUnbounded() {
        return this.unbounded;
    }

    public final void produced(long n) {
        if (!this.unbounded) {
            if (get() != 0 || !compareAndSet(0, 1)) {
                BackpressureHelper.add(this.pendingProduced, n);
                drain();
                return;
            }
            long r = this.requested;
            if (r != Long.MAX_VALUE) {
                // Example: requested 4 and produced 6 give -2, which is reported and clamped to 0.
                long u = r - n;
                if (u < 0) {
                    SubscriptionHelper.reportMoreProduced(u);
                    u = 0;
                }
                this.requested = u;
            }
            if (decrementAndGet() != 0) {
                drainLoop();
            }
        }
    }

    public final void setSubscription(Subscription s) {
        // A subscription that arrives after cancel is cancelled at once instead of being adopted.
        if (this.cancelled) {
            s.cancel();
            return;
        }
        ObjectHelper.requireNonNull(s, "s is null");
        if (get() != 0 || !compareAndSet(0, 1)) {
            // A pending upstream that was never adopted is displaced by s, and it is cancelled if
            // cancelOnReplace is set.
            Subscription next = (Subscription) this.pendingSubscription.getAndSet(s);
            if (!(next == null || !this.cancelOnReplace)) {
                next.cancel();
            }
            drain();
            return;
        }
        Subscription current = this.subscription;
        if (!(current == null || !this.cancelOnReplace)) {
            current.cancel();
        }
        this.subscription = s;
        long r = this.requested;
        if (decrementAndGet() != 0) {
            drainLoop();
        }
        // The new upstream is asked for all outstanding demand, read while the counter was held;
        // zero demand sends no request.
        if (r != 0) {
            s.request(r);
        }
    }
}
