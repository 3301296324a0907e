/*
 * Declares the views of this mail update step layout: cancel, confirm and save buttons, the mail
 * input with its layout, a message text and a nested progress binding. It also declares the view
 * model field. The concrete subclass implements setViewModel to bind a MailUpdateViewModel.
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

public abstract class MailUpdateStepAuthcodeBinding extends ViewDataBinding {
  public final MaterialButton cancelButton;

  public final Button confirmButton;

  public final TextInputEditText mailEditText;

  public final TextInputLayout mailInputLayout;

  public final TextView messageText;

  /**
   * This is another binding object rather than a View, so its views are reached through its own
   * fields.
   */
  public final ToolbarBindingBase progressLayout;

  public final MaterialButton saveButton;

  public final ConstraintLayout rootView;

  /**
   * This field is kept for subclasses; this class never reads it.
   */
  protected MailUpdateViewModel mViewModel;

  protected MailUpdateStepAuthcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView,
      TextInputEditText mailEditText, TextInputLayout mailInputLayout,
      MaterialButton saveButton, MaterialButton cancelButton,
      Button confirmButton, TextView messageText,
      ToolbarBindingBase progressLayout) {
    // Parameters arrive in a different order from the field declarations, so subclasses must pass
    // views in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.mailEditText = mailEditText;
    this.mailInputLayout = mailInputLayout;
    this.messageText = messageText;
    this.progressLayout = progressLayout;
    this.saveButton = saveButton;
    this.rootView = rootView;
  }

  /**
   * Implemented by the concrete binding; this class only declares it.
   */
  public abstract void setViewModel(MailUpdateViewModel viewModel);
}
