package app.delegate;

import gb.s_2;

import mb.j_2;

/**
 * Holds a value that must be set before it is read.
 */
final class NotNullDelegate implements PropertySetter {
    private Object value;

    public NotNullDelegate() {
    }

    @Override
    public Object getValue(Object thisRef, j_2 property) {
        s_2.f(property, "property");
        Object current = this.value;
        if (current == null) {
            // A get before any set throws, naming the property.
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        } else {
            return current;
        }
    }

    @Override
    public void setValue(Object thisRef, j_2 property, Object value) {
        s_2.f(property, "property");
        s_2.f(value, "value");
        this.value = value;
    }

    @Override
    public String toString() {
        // toString never throws, even before a value is set.
        return new StringBuilder().append("NotNullProperty(")
                .append(this.value != null ? "value=" + this.value : "value not initialized yet").append(')').toString();
    }
}
