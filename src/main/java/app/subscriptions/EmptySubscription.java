/*
 * A singleton subscription with nothing to deliver, used to end a subscriber at once with
 * completion or an error.
 */
package app.subscriptions;

import app.queue.Buffer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;

public enum EmptySubscription implements Buffer {
    INSTANCE;

    /**
     * onSubscribe is sent before the terminal signal because Reactive Streams requires it first.
     */
    public static void complete(Subscriber subscriber) {
        subscriber.onSubscribe(INSTANCE);
        subscriber.onComplete();
    }

    public static void error(Throwable ex, Subscriber subscriber) {
        subscriber.onSubscribe(INSTANCE);
        subscriber.onError(ex);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void clear() {
    }

    @Override
    public void request(long n) {
        // The amount is only validated; nothing is ever emitted.
        SubscriptionHelper.validate(n);
    }

    @Override
    public int requestFusion(int mode) {
        // Bit 2 is granted if asked for; poll then always returns null and isEmpty is always true.
        return mode & 2;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public String toString() {
        return "EmptySubscription";
    }
}
