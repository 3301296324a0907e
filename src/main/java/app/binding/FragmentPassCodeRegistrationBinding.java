/*
 * Declares the views of the pass code registration fragment: an OtpView for entering the code and
 * a description text. It also declares the view model field and two inflate entry points. The
 * concrete subclass binds a PassCodeRegistrationViewModel through setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationViewModel;

public abstract class FragmentPassCodeRegistrationBinding extends ViewDataBinding {
  public final OtpView otpView;

  public final TextView descriptionText;

  /**
   * This field is kept for subclasses; this class never reads it.
   */
  protected PassCodeRegistrationViewModel viewModel;

  protected FragmentPassCodeRegistrationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, OtpView otpView,
      TextView descriptionText) {
    // The local field count sizes the observer slots that the superclass keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.otpView = otpView;
    this.descriptionText = descriptionText;
  }

  /**
   * Implemented by the concrete binding; this class only declares it.
   */
  public abstract void setViewModel(PassCodeRegistrationViewModel viewModel);

  public static FragmentPassCodeRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentPassCodeRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the registration layout, attaches it to root only when attachToRoot is true, and
    // returns the binding.
    return ViewDataBinding.<FragmentPassCodeRegistrationBinding>inflateInternal(inflater, R.layout.fragment_pass_code_registration, root, attachToRoot, component);
  }
}
