/*
 * Holds the settings screen's LinearLayout root and its ListView, found once by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import jp.calterio.android.quocardpay.R;

public final class FragmentSettingTopBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView settingList;

  private FragmentSettingTopBinding(@NonNull LinearLayout rootView, @NonNull ListView settingList) {
    this.rootView = rootView;
    this.settingList = settingList;
  }

  /**
   * Returns the layout root that inflate or bind received.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root rather than parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTopBinding bind(@NonNull View rootView) {
    int id;
    // A missing setting_list breaks out with id still set, so the exception names it; the root
    // must be a LinearLayout or the cast throws.
    missingId: {
      id = R.id.setting_list;
      ListView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      return new FragmentSettingTopBinding((LinearLayout) rootView, settingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
