/*
 * Redeclares TaskQueue.poll so that it declares no checked exception.
 */
package app.queue;

public interface PollableQueue extends TaskQueue {
    @Override
    Object poll();
}
