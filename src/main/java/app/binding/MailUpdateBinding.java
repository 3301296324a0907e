/*
 * Abstract binding for fragment_mail_update. It exposes two child bindings, an auth-code step and
 * a mail step, and a MailUpdateViewModel slot that subclasses fill through setViewModel. The
 * inflate overloads create the concrete instance through ViewDataBinding.inflateInternal, and the
 * three-argument form passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateViewModel;

public abstract class MailUpdateBinding extends ViewDataBinding {

    @NonNull
    public final MailUpdateStepAuthcodeBinding headerBinding;
    @NonNull
    public final MailUpdateStepMailBinding footerBinding;

    /**
     * Returned by getViewModel; null until a subclass stores a view model.
     */
    protected MailUpdateViewModel viewModel;

    protected MailUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MailUpdateStepAuthcodeBinding headerBinding,
        MailUpdateStepMailBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    public MailUpdateViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MailUpdateViewModel viewModel);

    @NonNull
    public static MailUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MailUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if fragment_mail_update is bound to a class other than this one or a
        // subclass.
        return (MailUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mail_update, root, attachToRoot, component);
    }

}
