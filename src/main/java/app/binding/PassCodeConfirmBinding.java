/*
 * Abstract data-binding base for the fragment_pass_code_confirm layout, holding a message text, an
 * OtpView pass-code input and a PassCodeConfirmViewModel variable. The generated subclass
 * implements setViewModel, and the inflate helpers return it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmViewModel;

public abstract class PassCodeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final OtpView passCodeInput;

  @Bindable
  protected PassCodeConfirmViewModel viewModel;

  /**
   * The input comes before the message in the argument list, the reverse of the field order, so
   * callers must pass them in this order.
   */
  protected PassCodeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtpView passCodeInput, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.passCodeInput = passCodeInput;
  }

  public abstract void setViewModel(@Nullable PassCodeConfirmViewModel viewModel);

  @NonNull
  public static PassCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The three-argument form delegates with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static PassCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_pass_code_confirm, attaching it to parent only when asked,
    // and returns its binding as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pass_code_confirm, parent, attachToParent, component);
  }
}
