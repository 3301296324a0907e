/*
 * Holds the four views of the entry-campaign result dialog (OK button, description and title text,
 * result image) and inflates that layout through the data-binding library. The one-argument
 * inflate forwards to the component overload with a null component. Both overloads inflate with no
 * parent and without attaching, so the caller must place the returned root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public abstract class DialogEntryCampaignResultBinding extends ViewDataBinding {
  public final Button buttonOk;

  public final TextView description;

  public final ImageView imageEntryResult;

  public final TextView title;

  protected DialogEntryCampaignResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOk, TextView description, ImageView imageEntryResult,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.description = description;
    this.imageEntryResult = imageEntryResult;
    this.title = title;
  }

  /**
   * The default component is read here, but null is what reaches inflateInternal.
   */
  public static DialogEntryCampaignResultBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates the layout with the given binding component.
   */
  public static DialogEntryCampaignResultBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogEntryCampaignResultBinding>inflateInternal(inflater, R.layout.dialog_entry_campaign_result, null, false, component);
  }
}
