/*
 * Delivers one fixed value to a subscriber, either on the first valid request or through poll,
 * then completes. The inherited int is 0 before delivery, 1 once request, poll or clear has
 * consumed the value, and 2 after cancel.
 */
package app.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import app.queue.Buffer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public final class ScalarSubscription extends AtomicInteger implements Buffer {
    final Subscriber subscriber;
    final Object value;

    public ScalarSubscription(Subscriber subscriber2, Object value2) {
        this.subscriber = subscriber2;
        this.value = value2;
    }

    @Override
    public void cancel() {
        lazySet(2);
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    @Override
    public void request(long n) {
        // The compare-and-set from 0 to 1 lets only the first valid request emit; later requests,
        // and requests after poll, find 1.
        if (SubscriptionHelper.validate(n) && compareAndSet(0, 1)) {
            Subscriber s = this.subscriber;
            s.onNext(this.value);
            // Completion is skipped if onNext led to cancel.
            if (get() != 2) {
                s.onComplete();
            }
        }
    }

    @Override
    public int requestFusion(int mode) {
        // Only bit 1 of the requested mode is granted.
        return mode & 1;
    }

    @Override
    public boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public boolean offer(Object value2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }
}
