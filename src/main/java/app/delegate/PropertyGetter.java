/*
 * Read side of a property delegate: returns the value for an owner object and property.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyGetter {
    Object getValue(Object thisRef, KProperty property);
}
