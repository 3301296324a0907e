/*
 * Stores a property value, starting from the constructor's initial value, and lets subclasses veto
 * or react to writes. setValue asks beforeChange first; only when it returns true does it store
 * the new value and then call afterChange with the old and new values.
 */
package app.delegate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public abstract class ObservableDelegate implements PropertySetter {
    private Object value;

    public ObservableDelegate(Object initialValue) {
        this.value = initialValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object oldValue = this.value;
        if (this.beforeChange(property, oldValue, value)) {
            this.value = value;
            this.afterChange(property, oldValue, value);
        }
    }

    /**
     * The default accepts every change; an override that returns false drops the write, and
     * afterChange is not called.
     */
    protected boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    protected abstract void afterChange(KProperty property, Object oldValue, Object newValue);

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
