/*
 * Base binding for the payment screen, holding the barcode image, amount text, root constraint
 * layout, an image view and a divider, plus the PaymentViewModel the layout reads. Unlike the
 * other bases shown, it declares no static inflate helpers and no getter. The view model is
 * written only through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.presenter.customview.BarcodeImageView;
import jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  public final BarcodeImageView barcodeImage;

  public final AppCompatTextView amountText;

  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final View divider;

  /**
   * Set through setViewModel; the concrete binding reads it on each rebind and on each tap.
   */
  protected PaymentViewModel mViewModel;

  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarcodeImageView barcodeImage, AppCompatTextView amountText,
      ConstraintLayout rootLayout, ImageView imageView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.amountText = amountText;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.divider = divider;
  }

  public abstract void setViewModel(PaymentViewModel viewModel);
}
