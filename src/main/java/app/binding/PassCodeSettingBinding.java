/*
 * Abstract binding for the fragment_pass_code_setting layout, whose only exposed view is an
 * EpoxyRecyclerView. It has no view model slot. Instances come from the inflate methods, which
 * pass the layout id to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public abstract class PassCodeSettingBinding extends ViewDataBinding {

    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

    protected PassCodeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.airbnb.epoxy.EpoxyRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public static PassCodeSettingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with a null binding component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static PassCodeSettingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding class produced for
        // fragment_pass_code_setting, which must extend this class.
        return (PassCodeSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pass_code_setting, root, attachToRoot, component);
    }
}
