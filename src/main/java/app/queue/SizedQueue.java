package app.queue;

import app.disposable.Closeable2;

/**
 * Indexed task queue that can also be closed through Closeable2.
 */
public interface SizedQueue extends IndexedQueue, Closeable2 {
}
