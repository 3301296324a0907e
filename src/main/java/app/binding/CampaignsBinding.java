/*
 * Abstract data-binding base for the fragment_campaigns layout. It holds the list, the empty-state
 * image, the status text and the progress bar, and stores the CampaignViewModel variable. Its
 * inflate helpers return the generated subclass, which implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel;

public abstract class CampaignsBinding extends ViewDataBinding {
  @NonNull
  public final BindingRecyclerView campaignList;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected CampaignViewModel viewModel;

  /**
   * Views arrive by position, not by name: the banner argument becomes emptyImageView and
   * emptyText becomes statusTextView.
   */
  protected CampaignsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BindingRecyclerView campaignList, ImageView banner, TextView emptyText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignList = campaignList;
    this.emptyImageView = banner;
    this.statusTextView = emptyText;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable CampaignViewModel viewModel);

  @Nullable
  public CampaignViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static CampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to parent only when asked, and returns the
    // binding created for it as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_campaigns, parent, attachToParent, component);
  }
}
