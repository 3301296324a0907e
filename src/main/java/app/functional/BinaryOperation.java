/*
 * Combines two untyped operands into one untyped result through apply.
 */
package app.functional;

public interface BinaryOperation {
    Object apply(Object op1, Object op2);
}
