/*
 * Adds setValue to the getter contract, giving a delegate that can both read and store a property
 * value.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertySetter extends PropertyGetter {
    @Override
    Object getValue(Object thisRef, KProperty property);

    void setValue(Object thisRef, KProperty property, Object value);
}
