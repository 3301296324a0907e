package app.queue;

import app.subscription.Sized;

/**
 * Indexed task queue that also reports its size through Sized.
 */
public interface Buffer extends IndexedQueue, Sized {
}
