package app.delegate;

import mb.j_2;

/**
 * Read side of a delegated property; thisRef is passed through.
 */
public interface PropertyGetter {
    Object getValue(Object thisRef, j_2 property);
}
