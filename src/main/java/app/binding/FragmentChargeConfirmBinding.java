/*
 * Declares the typed views of the charge confirmation fragment layout, along with the view model
 * field and two inflate entry points. The views run from the submit button, loading frame and
 * progress bar to the price, fee, total, date, card and note texts. A concrete subclass passes the
 * views to the constructor and implements setViewModel to bind a ChargeConfirmViewModel to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmViewModel;

public abstract class FragmentChargeConfirmBinding extends ViewDataBinding {
  public final MaterialButton submitButton;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final FrameLayout loadingFrame;

  public final Guideline guideline;

  public final LinearLayout buttonLayout;

  public final ProgressBar progressBar;

  public final AppCompatTextView errorText;

  public final ScrollView scrollView;

  public final TextView priceText;

  public final TextView feeText;

  public final TextView totalText;

  public final TextView dateText;

  public final TextView cardText;

  public final TextView noteText;

  /**
   * This field holds the current view model for subclasses; this class never reads it.
   */
  protected ChargeConfirmViewModel viewModel;

  protected FragmentChargeConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton,
      LinearLayout contentLayout, TextView titleText,
      FrameLayout loadingFrame, Guideline guideline,
      LinearLayout buttonLayout, ProgressBar progressBar,
      AppCompatTextView errorText, ScrollView scrollView,
      TextView priceText, TextView feeText, TextView totalText,
      TextView dateText, TextView cardText, TextView noteText) {
    // Constructor parameters come in a different order from the field declarations, so subclasses
    // must pass views in parameter order. Swapping two TextView arguments would still compile but
    // fill the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.loadingFrame = loadingFrame;
    this.guideline = guideline;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.scrollView = scrollView;
    this.priceText = priceText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.dateText = dateText;
    this.cardText = cardText;
    this.noteText = noteText;
  }

  /**
   * Binding the view model to the views is left to the concrete subclass.
   */
  public abstract void setViewModel(ChargeConfirmViewModel viewModel);

  public static FragmentChargeConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentChargeConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the confirmation layout, attaches it to root only when attachToRoot
    // is true, and returns its binding typed as this class.
    return ViewDataBinding.<FragmentChargeConfirmBinding>inflateInternal(inflater, R.layout.fragment_charge_confirm, root, attachToRoot, component);
  }
}
