/*
 * Declares the typed views of the charged value item card and the two ways to inflate it. A
 * concrete subclass receives the views through the constructor and implements setChargedQuote to
 * bind a ChargedQuoValue to them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.ChargedQuoValue;
import jp.calterio.android.quocardpay.R;

/**
 * Base for the charged value item card; the bound ChargedQuoValue is kept in mChargedValue.
 */
public abstract class ChargedQuoValuesItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final Guideline guideline;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * This field holds the bound value for subclasses; nothing in this class reads or writes it.
   */
  protected ChargedQuoValue chargedValue;

  protected ChargedQuoValuesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, Guideline guideline,
      TextView titleText, TextView valueText) {
    // The local field count sizes the observer slots that the superclass keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.guideline = guideline;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  /**
   * Implemented by the concrete binding; this class only declares it.
   */
  public abstract void setChargedQuote(ChargedQuoValue chargedValue);

  public static ChargedQuoValuesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ChargedQuoValuesItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the item layout, attaches it to root only when attachToRoot is
    // true, and returns its binding typed as this class.
    return ViewDataBinding.<ChargedQuoValuesItemBinding>inflateInternal(inflater, R.layout.charged_quo_values_item, root, attachToRoot, component);
  }
}
