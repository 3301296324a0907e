/*
 * Base binding for the expiration-date screen, exposing a text view, a BindingRecyclerView and a
 * progress bar. It also holds the ExpirationDateViewModel the layout binds to. The concrete
 * binding implements setViewModel, while getViewModel returns whatever was last stored, or null
 * before any set. The four-argument inflate passes an explicit component and honours root and
 * attachToRoot; the three-argument form passes null as the component.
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
import jp.calterio.android.quocardpay.presenter.menu.expirationdate.ExpirationDateViewModel;

public abstract class FragmentExpirationDateBinding extends ViewDataBinding {
  public final TextView textView;

  public final BindingRecyclerView recyclerView;

  public final ProgressBar progressBar;

  /**
   * Protected so the concrete binding can store the model; callers read it back through
   * getViewModel.
   */
  protected ExpirationDateViewModel viewModel;

  protected FragmentExpirationDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, BindingRecyclerView recyclerView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  public ExpirationDateViewModel getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(ExpirationDateViewModel viewModel);

  public static FragmentExpirationDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates the layout with the given binding component.
   */
  public static FragmentExpirationDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentExpirationDateBinding>inflateInternal(inflater, R.layout.fragment_expiration_date, root, attachToRoot, component);
  }
}
