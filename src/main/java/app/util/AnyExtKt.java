/*
 * Returns its argument unchanged, for use where a function value is expected.
 */
package app.util;

public abstract class AnyExtKt {
    public static final <T> T identity(T value) {
        return value;
    }
}
