/*
 * Abstract binding for the charged-values list layout, holding its recycler view, empty-state
 * text, progress bar and a ChargedQuoValuesViewModel. The static inflate methods inflate
 * fragment_charged_quo_values through ViewDataBinding and cast the result to this type. Subclasses
 * supply setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.menu.chagedquovalues.ChargedQuoValuesViewModel;

public abstract class ChargedQuoValuesBinding extends ViewDataBinding {

    public final BindingRecyclerView recyclerView;
    public final android.widget.TextView emptyText;
    public final android.widget.ProgressBar progressBar;
    /**
     * The value stored by setViewModel in the subclass, returned by getViewModel.
     */
    protected ChargedQuoValuesViewModel viewModel;

    protected ChargedQuoValuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   BindingRecyclerView recyclerView, TextView emptyText, ProgressBar progressBar) {
        // The local field count tells the data binding base class how many observable fields the
        // subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
    }

    public ChargedQuoValuesViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ChargedQuoValuesViewModel ViewModel);

    /**
     * Calls DataBindingUtil.getDefaultComponent, discards its result, and passes null as the
     * component to the four-argument overload.
     */
    public static ChargedQuoValuesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ChargedQuoValuesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout resource selects which generated subclass is built. The cast holds because
        // that layout's binding extends this class.
        return (ChargedQuoValuesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charged_quo_values, root, attachToRoot, component);
    }
}
