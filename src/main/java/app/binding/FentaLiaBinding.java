/*
 * Abstract binding for a layout with a message TextView, a content LinearLayout and a ScrollView,
 * plus a FentaLiaViewModel variable that a subclass binds through setViewModel. Both inflate
 * methods inflate the fragment_push_notification_setting layout and cast the result to this type.
 * That layout's binding must therefore be a subclass of this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaViewModel;

public abstract class FentaLiaBinding extends ViewDataBinding {

    public final TextView messageView;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;

    /**
     * Read back by getViewModel. It is assigned only through a subclass's setViewModel.
     */
    protected FentaLiaViewModel mViewModel;

    protected FentaLiaBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView messageView, LinearLayout contentLayout,
        ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    public static FentaLiaBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The default component's return value is discarded. The overload below is given null as
        // the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FentaLiaBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast throws ClassCastException if the inflated layout's binding is of another type.
        return (FentaLiaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_push_notification_setting,
            root, attachToRoot, _bindingComponent);
    }

    public FentaLiaViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(FentaLiaViewModel viewModel);
}
