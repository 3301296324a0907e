/*
 * Base binding for the topic-detail layout, which exposes no views of its own and carries only a
 * TopicViewModel. The concrete binding implements setViewModel, and getViewModel returns the last
 * stored model or null. The inflate helpers create the layout with the given parent and attach
 * flag; the short form passes a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicViewModel;

public abstract class FragmentTopicBinding extends ViewDataBinding {
  protected TopicViewModel viewModel;

  protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TopicViewModel viewModel);

  public TopicViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates the layout with the given binding component.
   */
  public static FragmentTopicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
  }
}
