/*
 * Declares the shop screen's views (a web view, a progress bar and a loading text) plus the bound
 * ShopViewModel, leaving setViewModel and the binding logic to a subclass. inflate creates the
 * layout through ViewDataBinding.inflateInternal and returns it typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.main.shop.ShopViewModel;

public abstract class FragmentShopBinding extends ViewDataBinding {

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * Set through setViewModel in the subclass; getViewModel returns it as last set, possibly
     * null.
     */
    @Bindable
    protected ShopViewModel viewModel;

    /**
     * Stores views the subclass has already located.
     */
    protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView loadingText, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = loadingText;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ShopViewModel shopViewModel);

    @Nullable
    public ShopViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // No binding component is given; this matches the four-argument overload called with null.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return (FragmentShopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, parent,
            attachToParent, component);
    }
}
