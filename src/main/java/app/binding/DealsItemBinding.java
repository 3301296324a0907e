/*
 * Declares the views and the bound DealItem for one deals list row, leaving setDealItem and the
 * rebinding logic to a subclass. The inflate overloads create the row layout through
 * ViewDataBinding.inflateInternal, which builds the concrete binding and returns it typed as this
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.deals.DealsAdapter;
import jp.calterio.android.quocardpay.R;

public abstract class DealsItemBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected DealsAdapter.DealItem mDealItem;

    protected DealsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, AppCompatTextView amountText, TextView dateText,
        AppCompatTextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.amountText = amountText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations store the item and schedule a rebind; null is allowed.
     */
    public abstract void setDealItem(@Nullable DealsAdapter.DealItem dealItem);

    @NonNull
    public static DealsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Uses no explicit binding component; the result matches the four-argument overload called
        // with null.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static DealsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (DealsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.deals_item, parent,
            attachToParent, component);
    }
}
