/*
 * An IndexedQueue that is also an RxJava Disposable.
 */
package app.queue;

import io.reactivex.disposables.Disposable;

public interface SizedQueue extends IndexedQueue, Disposable {
}
