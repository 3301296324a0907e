/*
 * Declares the update-app screen's views and its UpdateAppViewModel variable, and inflates the
 * fragment_update_app layout into this binding. UpdateAppFragmentBindingImpl implements
 * setViewModel and routes the button's click to the model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppViewModel;

public abstract class UpdateAppFragmentBinding extends ViewDataBinding {
    /**
     * The model read by the click handler. It is null until setViewModel runs.
     */
    protected UpdateAppViewModel viewModel;
    public final ImageView iconImage;
    public final Button button;
    public final TextView textView;

    /**
     * The three views come already located in the inflated layout.
     */
    protected UpdateAppFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconImage, final Button button, final TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.button = button;
        this.textView = textView;
    }

    /**
     * Passes null to the four-argument form, so no custom binding component is used.
     */
    public static UpdateAppFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static UpdateAppFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object dataBindingComponent) {
        // Inflates the fragment_update_app layout and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_app, root, attachToRoot, dataBindingComponent);
    }

    public UpdateAppViewModel getViewModel() {
        // Returns whatever was last set, possibly null.
        return viewModel;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(final UpdateAppViewModel p0);
}
