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

/**
 * Base class for the mail update screen binding. It holds the bound views, including the included
 * toolbar binding, and the MailUpdateViewModel used by subclasses.
 */
public abstract class MailUpdateBinding4 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextInputEditText emailEditText;
    public final TextInputLayout emailLayout;
    public final TextView messageView;
    public final MaterialButton submitButton;
    public final Button cancelButton;
    public final TextView titleView;
    protected MailUpdateViewModel viewModel;
    public final ToolbarBindingBase headerBinding;

    /**
     * The _localFieldCount argument is the number of observable fields the concrete subclass will
     * track.
     */
    protected MailUpdateBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextInputEditText emailEditText,
        TextInputLayout emailLayout, TextView messageView, MaterialButton submitButton,
        Button cancelButton, TextView titleView, ToolbarBindingBase headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.messageView = messageView;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
    }
    /**
     * Subclasses store the model and then schedule a rebind of the views that depend on it.
     */
    public abstract void setViewModel(MailUpdateViewModel viewModel);
}
