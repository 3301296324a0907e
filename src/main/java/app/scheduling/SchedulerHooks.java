/*
 * Lets optional static handlers wrap how RxJava schedulers are created and chosen. initScheduler
 * runs a scheduler Callable either directly or through the init handler and rejects a null result.
 * onScheduler passes a scheduler through the set handler when one exists and otherwise returns it
 * unchanged. Both reject a null argument.
 */
package app.scheduling;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public abstract class SchedulerHooks {

    /**
     * The handlers are volatile, and each entry point reads one into a local once, so a concurrent
     * change cannot swap it between the null check and the call.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> onInitHandler;
    private static volatile Function<Scheduler, Scheduler> onSetHandler;

    static Object applyHandler(Function handler, Object param) {
        try {
            return handler.apply(param);
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps
            // checked ones in a RuntimeException, so callers never see a checked exception.
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler callWithHandler(Function handler, Callable<Scheduler> c) {
        Scheduler sch = (Scheduler)applyHandler(handler, c);
        if (sch == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return sch;
    }

    static Scheduler callDirect(Callable<Scheduler> c) {
        try {
            Scheduler sch = c.call();
            if (sch == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return sch;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Callable<Scheduler>, Scheduler> f = onInitHandler;
        if (f == null) {
            return callDirect(scheduler);
        }
        return callWithHandler(f, scheduler);
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = onSetHandler;
        if (f == null) {
            return scheduler;
        }
        return (Scheduler) applyHandler(f, scheduler);
    }
}
