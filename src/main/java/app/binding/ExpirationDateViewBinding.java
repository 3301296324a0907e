/*
 * Holds the root constraint layout and the text view of the expiration_date_view layout, and
 * inflates that layout into this binding. It declares no binding variable, so callers get only
 * view references from it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public abstract class ExpirationDateViewBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    protected ExpirationDateViewBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout rootLayout, final TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * Passes null to the four-argument form, so no custom binding component is used.
     */
    public static ExpirationDateViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ExpirationDateViewBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object dataBindingComponent) {
        // Inflates the expiration_date_view layout and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.expiration_date_view, root, attachToRoot, dataBindingComponent);
    }
}
