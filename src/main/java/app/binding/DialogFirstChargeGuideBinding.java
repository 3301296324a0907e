/*
 * Exposes the views of the first-charge guide dialog layout: an image, a title text, a material
 * charge button and a plain cancel button. It also inflates that layout through the data-binding
 * library. Both inflate overloads create the view with no parent and without attaching, so the
 * dialog host must add the root itself. The one-argument form passes a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.calterio.android.quocardpay.R;

public abstract class DialogFirstChargeGuideBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final MaterialButton chargeButton;

  public final Button cancelButton;

  public final AppCompatTextView titleText;

  protected DialogFirstChargeGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, MaterialButton chargeButton,
      Button cancelButton, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.chargeButton = chargeButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }

  /**
   * The return value of getDefaultComponent is not used; null is forwarded as the component
   * instead.
   */
  public static DialogFirstChargeGuideBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates the layout with the given binding component.
   */
  public static DialogFirstChargeGuideBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogFirstChargeGuideBinding>inflateInternal(inflater, R.layout.dialog_first_charge_guide, null, false, component);
  }
}
