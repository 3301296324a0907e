/*
 * Abstract binding for the fragment_create_user layout, which is built from three included
 * sub-layouts, each exposed through its own binding, plus a CreateUserViewModel that a subclass
 * binds through setViewModel. Both inflate methods inflate that layout and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;

public abstract class FragmentCreateUserBinding extends ViewDataBinding {

    /**
     * Each field is the binding of an included sub-layout, so that sub-layout's views are reached
     * through it, not directly from here.
     */
    public final CreateUserBinding nameInput;
    public final CreateUserStepMailBinding emailInput;
    public final CreateUserLayoutBinding passwordInput;

    protected CreateUserViewModel viewModel;

    protected FragmentCreateUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CreateUserBinding nameInput, CreateUserStepMailBinding emailInput,
        CreateUserLayoutBinding passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }

    public static FragmentCreateUserBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The default component's return value is discarded, and null is passed on as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentCreateUserBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast throws ClassCastException if the inflated layout's binding is of another type.
        return (FragmentCreateUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_user,
            root, attachToRoot, _bindingComponent);
    }

    public CreateUserViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(CreateUserViewModel viewModel);
}
