/*
 * Base binding for the delete-user screen, holding its agreement check box and the
 * DeleteUserViewModel the layout reads. setViewModel is abstract, so the concrete binding can mark
 * its dirty flags and schedule a rebind. getViewModel just returns the stored field, which is null
 * until a model is set. Inflation honours the given parent and attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.deleteuser.DeleteUserViewModel;

public abstract class FragmentDeleteUserBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  /**
   * Written by the concrete setViewModel and read by its click handlers and by executeBindings on
   * every rebind.
   */
  protected DeleteUserViewModel mViewModel;

  protected FragmentDeleteUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public DeleteUserViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(DeleteUserViewModel viewModel);

  public static FragmentDeleteUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates the layout with the given binding component.
   */
  public static FragmentDeleteUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentDeleteUserBinding>inflateInternal(inflater, R.layout.fragment_delete_user, root, attachToRoot, component);
  }
}
