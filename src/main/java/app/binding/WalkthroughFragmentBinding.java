/*
 * Declares the walkthrough screen's navigation views and its WalkthroughViewModel variable, and
 * inflates the fragment_walkthrough layout into this binding. A concrete subclass must supply
 * setViewModel. Callers use the inflated binding to reach the next and previous buttons, the tab
 * strip and the page pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughViewModel;

public abstract class WalkthroughFragmentBinding extends ViewDataBinding {
    /**
     * The screen's model. It is null until setViewModel runs.
     */
    protected WalkthroughViewModel viewModel;
    public final Button nextButton;
    public final Button previousButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Receives the four views already located in the inflated layout. localFieldCount is the
     * number of observable slots the subclass reserves.
     */
    protected WalkthroughFragmentBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button nextButton, final Button previousButton, final TabLayout tabLayout, final ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Passes null to the four-argument form, so no custom binding component is used.
     */
    public static WalkthroughFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WalkthroughFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object dataBindingComponent) {
        // Inflates the fragment_walkthrough layout and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_walkthrough, root, attachToRoot, dataBindingComponent);
    }

    public WalkthroughViewModel getViewModel() {
        // Returns whatever was last set, possibly null.
        return viewModel;
    }

    /**
     * Subclasses store the model and decide which views react to it.
     */
    public abstract void setViewModel(final WalkthroughViewModel p0);
}
