/*
 * Holds the logo image view of the fragment_launch layout and inflates that layout into this
 * binding. It declares no variables, so it only gives callers the logo view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public abstract class LaunchFragmentBinding extends ViewDataBinding {
    /**
     * The logo found in the layout by id and placed in slot 1.
     */
    public final ImageView logoImage;

    protected LaunchFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView logoImage) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
    }

    /**
     * Passes null to the four-argument form, so no custom binding component is used.
     */
    public static LaunchFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LaunchFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object dataBindingComponent) {
        // Inflates the fragment_launch layout and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_launch, root, attachToRoot, dataBindingComponent);
    }
}
