/*
 * Abstract binding that holds one layout's views as public final fields and a protected
 * MailUpdateViewModel slot. The views include a mail input and layout, a message text, submit and
 * next buttons, a description text and a toolbar binding. A concrete subclass supplies the views
 * to the constructor and implements setViewModel.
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

import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateViewModel;

public abstract class MailUpdateStepMailBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextInputEditText mailEditText;
    public final TextInputLayout mailInputLayout;
    public final TextView messageView;
    public final MaterialButton submitButton;
    public final Button nextButton;
    public final TextView descriptionText;
    protected MailUpdateViewModel viewModel;
    public final ToolbarBindingBase toolbar;

    /**
     * Parameter names differ from the fields they fill: emailEditText goes to mailEditText,
     * emailLayout to mailInputLayout, cancelButton to nextButton, titleView to descriptionText and
     * headerBinding to toolbar. Callers pass arguments by position, so the order is what matters.
     */
    protected MailUpdateStepMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextInputEditText emailEditText,
        TextInputLayout emailLayout, TextView messageView, MaterialButton submitButton,
        Button cancelButton, TextView titleView, ToolbarBindingBase headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mailEditText = emailEditText;
        this.mailInputLayout = emailLayout;
        this.messageView = messageView;
        this.submitButton = submitButton;
        this.nextButton = cancelButton;
        this.descriptionText = titleView;
        this.toolbar = headerBinding;
    }
    /**
     * Left to the concrete subclass, since this class gives the viewModel field no setter of its
     * own.
     */
    public abstract void setViewModel(MailUpdateViewModel viewModel);
}
