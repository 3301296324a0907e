/*
 * Abstract view holder for the payment layout, R.layout.fragment_payment. It keeps final
 * references to its eighteen views, among them barcode and QR image views, three constraint groups
 * and a progress bar, together with the PaymentViewModel. The static inflate methods inflate the
 * layout and return its binding cast to this type, while subclasses implement setModel and the
 * binding logic. Views are only stored here, never changed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BarcodeImageView;
import jp.calterio.android.quocardpay.presenter.customview.QRCodeImageView;
import jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel;

public abstract class PaymentLayoutBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final BarcodeImageView barcodeImage;

    public final ImageButton closeButton;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    /**
     * A ConstraintLayout Group sets visibility for every view it references, so hiding one of
     * these groups hides all of its members together.
     */
    public final Group primaryGroup;

    public final Group secondaryGroup;

    public final Group tertiaryGroup;

    public final LinearLayout footerLayout;

    public final ImageView logoImage;

    public final ProgressBar progressBar;

    public final QRCodeImageView qrCodeImage;

    public final MaterialButton actionButton;

    public final AppCompatTextView amountText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView noteText;

    public final AppCompatTextView footerText;

    /**
     * Protected so subclasses can store it in setModel and read it when binding; nothing here sets
     * it, so it stays null until then.
     */
    protected PaymentViewModel model;

    /**
     * Each parameter is assigned to the field of the same name, and a subclass must pass every
     * view in its matching position. Several parameters share a type (five AppCompatTextView,
     * three Group, two LinearLayout), so a swap would still compile but bind the wrong view.
     */
    protected PaymentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout contentLayout,
                                   BarcodeImageView barcodeImage,
                                   ImageButton closeButton,
                                   ConstraintLayout rootLayout,
                                   TextView titleText,
                                   Group primaryGroup,
                                   Group secondaryGroup,
                                   Group tertiaryGroup,
                                   LinearLayout footerLayout,
                                   ImageView logoImage,
                                   ProgressBar progressBar,
                                   QRCodeImageView qrCodeImage,
                                   MaterialButton actionButton,
                                   AppCompatTextView amountText,
                                   AppCompatTextView dateText,
                                   AppCompatTextView timeText,
                                   AppCompatTextView noteText,
                                   AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.barcodeImage = barcodeImage;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.tertiaryGroup = tertiaryGroup;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.qrCodeImage = qrCodeImage;
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.footerText = footerText;
    }

    public static PaymentLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component returned here is not kept; the overload below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PaymentLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_payment under root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return (PaymentLayoutBinding)
                ViewDataBinding.inflateInternal(inflater,
                        R.layout.fragment_payment, root, attachToRoot, bindingComponent);
    }

    /**
     * Subclasses decide how the model is stored and when the views are rebound.
     */
    public abstract void setModel(PaymentViewModel PaymentViewModel);

}
