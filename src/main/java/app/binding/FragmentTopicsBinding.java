/*
 * Declares the abstract binding for the fragment_topics layout. It holds the empty-state text, the
 * progress bar, the topic list view and a TopicsViewModel. Inflation goes through
 * ViewDataBinding.inflateInternal. FragmentTopicsBindingImpl implements setViewModel and writes
 * the viewModel field that getViewModel returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.topics.TopicsViewModel;

/**
 * お知らせ一覧画面に表示するお知らせの項目一覧、並びに空の場合のステータスメッセージをバインドするクラス
 */
public abstract class FragmentTopicsBinding extends ViewDataBinding {
    /**
     * Stores the views in the order emptyText, progressBar, recyclerView, and a subclass passes
     * its slots in that order.
     */
    protected FragmentTopicsBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView emptyText,
        ProgressBar progressBar,
        BindingRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final BindingRecyclerView recyclerView;
    protected TopicsViewModel viewModel;

    public static FragmentTopicsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Uses no explicit binding component; root and attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentTopicsBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent
    ) {
        return (FragmentTopicsBinding) ViewDataBinding.inflateInternal
            (inflater, R.layout.fragment_topics, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(TopicsViewModel viewModel);

    /**
     * Returns null until setViewModel has stored a model.
     */
    public TopicsViewModel getViewModel() {
        return viewModel;
    }

}
