/*
 * Abstract binding for the fragment_charged_quo_value_detail layout. It holds that layout's views
 * as public final fields, plus a protected ChargedQuoValueDetailViewModel slot, and leaves
 * setViewModel and the binding logic to a concrete subclass. Instances come from the inflate
 * methods, which hand the layout id to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail.ChargedQuoValueDetailViewModel;

public abstract class ChargedQuoValueDetailBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final TextView dateView;
    public final TextView amountView;
    public final TextView labelView;
    public final AppCompatTextView quoValueView;
    public final TextView feeView;
    public final TextView totalView;
    public final TextView statusView;
    protected ChargedQuoValueDetailViewModel viewModel;
    public final LinearLayout rootLayout;

    /**
     * _localFieldCount is the number of observed slots the subclass uses and goes straight to
     * ViewDataBinding. The views arrive already cast by that subclass.
     */
    protected ChargedQuoValueDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout rootLayout, Guideline guideline, TextView dateView,
        TextView amountView, TextView labelView, AppCompatTextView quoValueView, TextView feeView,
        TextView totalView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.dateView = dateView;
        this.amountView = amountView;
        this.labelView = labelView;
        this.quoValueView = quoValueView;
        this.feeView = feeView;
        this.totalView = totalView;
        this.statusView = statusView;
    }
    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static ChargedQuoValueDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ChargedQuoValueDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding class produced for
        // fragment_charged_quo_value_detail, which must extend this class.
        return (ChargedQuoValueDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charged_quo_value_detail, root, attachToRoot, component);
    }
    /**
     * Returns the protected viewModel field, which is null until a subclass stores a view model in
     * it.
     */
    public ChargedQuoValueDetailViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ChargedQuoValueDetailViewModel viewModel);
}
