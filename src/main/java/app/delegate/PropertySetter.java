package app.delegate;

import mb.j_2;

/**
 * Adds a setter to PropertyGetter for mutable delegated properties.
 */
public interface PropertySetter extends PropertyGetter {
    @Override
    Object getValue(Object thisRef, j_2 property);

    void setValue(Object thisRef, j_2 property, Object value);
}
