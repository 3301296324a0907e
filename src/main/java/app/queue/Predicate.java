package app.queue;

import app.reactive.Callable2;

/**
 * Predicate that also conforms to Callable2; test decides whether x matches.
 */
public interface Predicate extends Callable2 {
    public boolean test(Object x);
}
