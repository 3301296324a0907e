/*
 * Represents an action with no arguments and no result, invoked through run.
 */
package app.functional;

public interface Task2 {
    void run();
}
