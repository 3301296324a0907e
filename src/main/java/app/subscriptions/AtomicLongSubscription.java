/*
 * Keeps subscription state in the inherited long and rejects offer, so subclasses only hand values
 * out.
 */
package app.subscriptions;

import java.util.concurrent.atomic.AtomicLong;

import app.queue.Buffer;

public abstract class AtomicLongSubscription extends AtomicLong implements Buffer {
    @Override
    public final boolean offer(Object element) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
