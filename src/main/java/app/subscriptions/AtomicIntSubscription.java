/*
 * Keeps subscription state in the inherited int and rejects offer, so subclasses only hand values
 * out.
 */
package app.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import app.queue.Buffer;

public abstract class AtomicIntSubscription extends AtomicInteger implements Buffer {
    @Override
    public final boolean offer(Object element) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
