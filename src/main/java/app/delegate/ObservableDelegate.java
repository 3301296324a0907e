package app.delegate;

import gb.s_2;

import mb.j_2;

/**
 * Property holder with veto and change hooks. The initial value may be null and is returned as is.
 */
public abstract class ObservableDelegate implements PropertySetter {
    private Object value;

    public ObservableDelegate(Object initialValue) {
        this.value = initialValue;
    }

    @Override
    public Object getValue(Object thisRef, j_2 property) {
        s_2.f(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, j_2 property, Object value) {
        s_2.f(property, "property");
        Object oldValue = this.value;
        // If beforeChange returns false, the old value stays and afterChange is skipped.
        if (this.beforeChange(property, oldValue, value)) {
            this.value = value;
            // Runs after the new value is stored, so reads inside already see it.
            this.afterChange(property, oldValue, value);
        }
    }

    protected boolean beforeChange(j_2 property, Object oldValue, Object newValue) {
        s_2.f(property, "property");
        // Accepts every change by default.
        return true;
    }

    protected abstract void afterChange(j_2 property, Object oldValue, Object newValue);

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
