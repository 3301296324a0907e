/*
 * Provides a string value, which ParamFormatter writes as the key before the equals sign.
 */
package app.error;

public interface Labeled {
    String value();
}
