/*
 * Abstract binding for the e-mail step of user creation. It exposes the step's form views (terms
 * check box, password input and its layout, the register, cancel, login and submit buttons, error
 * and title texts) and the included toolbar binding as public final fields, plus a
 * CreateUserViewModel. A subclass builds it from mapped views and implements setViewModel to bind
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;

public abstract class CreateUserStepMailBinding extends ViewDataBinding {

    public final android.widget.CheckBox termsCheckBox;
    public final android.widget.LinearLayout formLayout;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final com.google.android.material.button.MaterialButton registerButton;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final android.widget.Button loginButton;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final android.widget.TextView errorText;
    public final android.widget.TextView titleText;
    /**
     * A nested binding for the included toolbar layout, rather than a plain view.
     */
    public final ToolbarBindingBase toolbarLayout;
    /**
     * Set by the subclass's setViewModel and read during its binding pass.
     */
    protected CreateUserViewModel viewModel;

    /**
     * Only stores the references the subclass resolved from the layout. The base constructor gets
     * the local field count for the observable fields the subclass registers.
     */
    protected CreateUserStepMailBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox termsCheckBox, LinearLayout formLayout, TextInputEditText passwordInput, TextInputLayout passwordLayout, MaterialButton registerButton, MaterialButton cancelButton, Button loginButton, MaterialButton submitButton, TextView errorText, TextView titleText, ToolbarBindingBase toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsCheckBox = termsCheckBox;
        this.formLayout = formLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.registerButton = registerButton;
        this.cancelButton = cancelButton;
        this.loginButton = loginButton;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Implementations store the view model and request a rebind so the form reflects it.
     */
    public abstract void setViewModel(CreateUserViewModel ViewModel);

}
