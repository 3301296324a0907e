/*
 * A Callable whose call method declares no checked exception.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface Task extends Callable {
    @Override
    Object call();
}
