/*
 * Declares the deals screen's views (list, empty-state text and progress bar) and the bound
 * DealsViewModel, leaving setViewModel and the binding logic to a subclass. inflate builds the
 * layout through ViewDataBinding.inflateInternal and returns the concrete binding typed as this
 * class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.menu.history.DealsViewModel;

public abstract class FragmentDealsBinding extends ViewDataBinding {

    @NonNull
    public final BindingRecyclerView recyclerView;

    /**
     * Read by the subclass on each binding pass; getViewModel returns whatever was last set,
     * possibly null.
     */
    @Bindable
    protected DealsViewModel mViewModel;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The views arrive already located by the subclass; this constructor only stores them.
     */
    protected FragmentDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BindingRecyclerView recyclerView, TextView emptyText, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }

    public DealsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable DealsViewModel dealsViewModel);

    @NonNull
    public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component, the same as the four-argument overload with null.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (FragmentDealsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_deals, parent,
            attachToParent, component);
    }
}
