/*
 * Single-method abstraction for reporting a Throwable to a crash-reporting backend.
 */
package app.core;

public interface CrashReporter {
    void log(Throwable throwable);
}
