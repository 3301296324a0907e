/*
 * Declares the abstract binding for the fragment_home layout. It holds nine views and a
 * HomeViewModel field. Callers inflate it through the static inflate methods, which delegate to
 * ViewDataBinding.inflateInternal with the given parent and attach flag, and then pass the view
 * model to setViewModel, which a concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.main.home.HomeViewModel;

/**
 * トップ画面に表示する各種項目を表示するクラス
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Receives the views a subclass has found, in constructor order. _localFieldCount tells
     * ViewDataBinding how many observer slots to reserve.
     */
    protected FragmentHomeBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        LinearLayout homeLayout,
        TextView titleText,
        ProgressBar progressBar,
        BindingRecyclerView recyclerView,
        AppCompatTextView headerText,
        NestedScrollView scrollView,
        TextView bodyText,
        AppCompatTextView footerText,
        TextView noticeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeLayout = homeLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.noticeText = noticeText;
    }

    public final LinearLayout homeLayout;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final BindingRecyclerView recyclerView;
    public final AppCompatTextView headerText;
    public final NestedScrollView scrollView;
    public final TextView bodyText;
    public final AppCompatTextView footerText;
    public final TextView noticeText;
    /**
     * Protected so a subclass can assign it; this class exposes no getter for it.
     */
    protected HomeViewModel viewModel;

    /**
     * Uses no explicit binding component. When attachToRoot is true, LayoutInflater adds the
     * inflated view to root straight away.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentHomeBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent
    ) {
        // The layout id fixes which concrete binding inflateInternal returns, so the cast relies
        // on fragment_home mapping to a FragmentHomeBinding subclass.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal
            (inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    /**
     * Left abstract so each concrete binding decides how the model reaches its views.
     */
    public abstract void setViewModel(HomeViewModel viewModel);

}
