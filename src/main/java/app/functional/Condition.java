/*
 * Tests an untyped object: accepts returns true when it passes.
 */
package app.functional;

public interface Condition {
    boolean accepts(Object obj);
}
