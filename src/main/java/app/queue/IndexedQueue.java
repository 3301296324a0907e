/*
 * A TaskQueue that adds requestFusion, which takes and returns an int.
 */
package app.queue;

public interface IndexedQueue extends TaskQueue {
    int requestFusion(int indexPattern);
}
