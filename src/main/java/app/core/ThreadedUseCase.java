/*
 * Base use case that only forwards its ExecutionThreads to BaseUseCase and adds no behavior.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadedUseCase extends BaseUseCase {
    public ThreadedUseCase(ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
    }
}
