/*
 * Looks up a string by resource id, so callers need no Android Context.
 */
package app.notify;

public interface StringProvider {

    String getString(int resId);
}
