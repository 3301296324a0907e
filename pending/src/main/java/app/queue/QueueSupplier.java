/*
 * Supplies a TaskQueueBase to callers through one getter.
 */
package app.queue;

import app.reactive.TaskQueueBase;

public interface QueueSupplier {
    TaskQueueBase getQueue();
}
