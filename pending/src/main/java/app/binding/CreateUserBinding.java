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

/**
 * Base class for the create user screen binding. It exposes the password input, the register,
 * login and cancel buttons, and the included toolbar binding.
 */
public abstract class CreateUserBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordLayout;
    public final MaterialButton registerButton;
    public final MaterialButton loginButton;
    public final Button cancelButton;
    public final TextView titleView;
    protected CreateUserViewModel viewModel;
    public final ToolbarBindingBase headerBinding;

    /**
     * The _localFieldCount argument is the number of observable fields the concrete subclass will
     * track; the view references are stored as given.
     */
    protected CreateUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextInputEditText passwordEditText,
        TextInputLayout passwordLayout, MaterialButton registerButton, MaterialButton loginButton,
        Button cancelButton, TextView titleView, ToolbarBindingBase headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.registerButton = registerButton;
        this.loginButton = loginButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
        this.headerBinding = headerBinding;
    }
    /**
     * Subclasses store the CreateUserViewModel and schedule a rebind of the views that depend on
     * it.
     */
    public abstract void setViewModel(CreateUserViewModel viewModel);
}
