/*
 * Declares the abstract data-binding class for the limited-card charge info dialog. It holds the
 * dialog's close button, description text and withdraw-order button as final fields. Its static
 * inflate methods build an instance from the dialog_limited_card_charge_info layout through
 * ViewDataBinding.inflateInternal, which returns the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public abstract class DialogLimitedCardChargeInfoBinding extends ViewDataBinding {
    /**
     * Receives the views a subclass has located; each is stored once in a final field.
     */
    protected DialogLimitedCardChargeInfoBinding(
        Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button buttonClose,
        android.widget.TextView description,
        com.google.android.material.button.MaterialButton orderOfWithdrawButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
        this.description = description;
        this.orderOfWithdrawButton = orderOfWithdrawButton;
    }

    public final android.widget.Button buttonClose;
    public final android.widget.TextView description;
    public final com.google.android.material.button.MaterialButton orderOfWithdrawButton;

    public static DialogLimitedCardChargeInfoBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The one-argument form inflates with no binding component.
        return inflate(inflater, null);
    }

    public static DialogLimitedCardChargeInfoBinding inflate(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        // Inflated with no parent and attachToRoot false, so the caller must add the root view to
        // a dialog or container itself.
        return (DialogLimitedCardChargeInfoBinding) ViewDataBinding.inflateInternal
            (inflater, R.layout.dialog_limited_card_charge_info, null, false, bindingComponent);
    }

}
