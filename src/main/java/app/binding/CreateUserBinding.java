/*
 * Abstract binding that holds one layout's views as public final fields and a protected
 * CreateUserViewModel slot. The views include an auth code input and layout, next, resend and back
 * buttons, a description text and a toolbar binding. A concrete subclass passes the views into the
 * constructor in this order and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;

public abstract class CreateUserBinding extends ViewDataBinding {

    public final ConstraintLayout contentView;
    public final TextInputEditText authCodeEditText;
    public final TextInputLayout authCodeInputLayout;
    public final MaterialButton nextButton;
    public final MaterialButton resendButton;
    public final Button backButton;
    public final TextView descriptionText;
    protected CreateUserViewModel viewModel;
    public final ToolbarBindingBase toolbar;

    /**
     * Only stores what the subclass passes in, and hands _localFieldCount straight to
     * ViewDataBinding. The toolbar arrives as a ToolbarBindingBase, not as a View.
     */
    protected CreateUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentView, TextInputEditText authCodeEditText,
        TextInputLayout authCodeInputLayout, MaterialButton nextButton, MaterialButton resendButton,
        Button backButton, TextView descriptionText, ToolbarBindingBase toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.authCodeEditText = authCodeEditText;
        this.authCodeInputLayout = authCodeInputLayout;
        this.nextButton = nextButton;
        this.resendButton = resendButton;
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
    }
    /**
     * Left to the concrete subclass, since this class gives the viewModel field no setter of its
     * own.
     */
    public abstract void setViewModel(CreateUserViewModel viewModel);
}
