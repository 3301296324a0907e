/*
 * Declares the view handles for one expiration date row and the inflate methods that build that
 * row from its layout, while ExpirationDateListItemBindingImpl supplies setViewModel and the
 * binding step. A caller inflates the row, then passes one QuoValue, after which the subclass
 * fills the date, remaining and franchise text views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.QuoValue;
import jp.calterio.android.quocardpay.R;

/**
 * Base binding for one row of the expiration date list, bound to a single QuoValue.
 */
public abstract class ExpirationDateListItemBinding extends ViewDataBinding {
    /**
     * The row's data. It stays null until setViewModel runs, and the subclass reads it each time
     * it binds.
     */
    protected QuoValue viewModel;
    public final Guideline guideline;
    public final TextView concurrencyTextView;
    public final AppCompatTextView dateTextView;
    public final AppCompatTextView remainingTextView;
    public final AppCompatTextView franchiseTextView;

    /**
     * Receives views already located in the inflated layout. localFieldCount is the number of
     * observable slots the subclass reserves, which is zero for this row.
     */
    protected ExpirationDateListItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final Guideline guideline, final TextView concurrencyTextView, final AppCompatTextView dateTextView, final AppCompatTextView remainingTextView, final AppCompatTextView franchiseTextView) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.concurrencyTextView = concurrencyTextView;
        this.dateTextView = dateTextView;
        this.remainingTextView = remainingTextView;
        this.franchiseTextView = franchiseTextView;
    }

    /**
     * Passes null to the four-argument form, so no custom binding component is used.
     */
    public static ExpirationDateListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ExpirationDateListItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object dataBindingComponent) {
        // Inflates the expiration_date_list_item layout and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.expiration_date_list_item, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(final QuoValue p0);
}
