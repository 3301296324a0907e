/*
 * Holds one property value that must be stored before it is read: setValue rejects a null value
 * through its parameter check, and getValue throws IllegalStateException naming the property while
 * nothing is stored.
 */
package app.delegate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

final class NotNullDelegate implements PropertySetter {
    /**
     * Null means not yet set; setValue never stores null, so once set the value stays non-null.
     */
    private Object value;

    public NotNullDelegate() {
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object current = this.value;
        if (current == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        } else {
            return current;
        }
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("NotNullProperty(")
                .append(this.value != null ? "value=" + this.value : "value not initialized yet").append(')').toString();
    }
}
