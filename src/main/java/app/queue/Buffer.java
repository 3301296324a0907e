/*
 * Combines an IndexedQueue with a Reactive Streams Subscription in one type.
 */
package app.queue;

import org.reactivestreams.Subscription;

public interface Buffer extends IndexedQueue, Subscription {
}
