/*
 * Basic queue operations; poll may throw any Throwable, and PollableQueue narrows that.
 */
package app.queue;

public interface TaskQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll() throws Throwable;
}
