/*
 * Redeclares RxJava's Predicate.test for any Object, without a throws clause.
 */
package app.queue;

public interface Predicate extends io.reactivex.functions.Predicate {
    public boolean test(Object x);
}
