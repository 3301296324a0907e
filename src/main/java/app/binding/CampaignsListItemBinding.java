/*
 * Abstract data-binding base for the campaigns_list_item layout, holding ten child views and a
 * CampaignInfo variable. The generated subclass implements setViewModel, and inflate returns it
 * for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.CampaignInfo;
import jp.calterio.android.quocardpay.R;

public abstract class CampaignsListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ConstraintLayout campaignLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Group prizeGroup;

  @NonNull
  public final ImageView campaignImageView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView endDateTextView;

  @Bindable
  protected CampaignInfo viewModel;

  /**
   * Arguments are matched by position, not by name: amountText becomes startDateTextView,
   * statusText becomes noteTextView, subtitleText becomes endDateTextView and detailText becomes
   * titleTextView. The caller's order therefore decides which view each field holds.
   */
  protected CampaignsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, Group group, TextView label, TextView caption,
      TextView amountText, TextView statusText, AppCompatButton actionButton,
      TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.startDateTextView = amountText;
    this.caption = caption;
    this.campaignLayout = container;
    this.titleTextView = detailText;
    this.prizeGroup = group;
    this.campaignImageView = image;
    this.label = label;
    this.noteTextView = statusText;
    this.endDateTextView = subtitleText;
  }

  public abstract void setViewModel(@Nullable CampaignInfo viewModel);

  @Nullable
  public CampaignInfo getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CampaignsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The three-argument form delegates with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static CampaignsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates campaigns_list_item, attaching it to parent only when asked, and
    // returns the binding created for it as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.campaigns_list_item, parent, attachToParent, component);
  }
}
