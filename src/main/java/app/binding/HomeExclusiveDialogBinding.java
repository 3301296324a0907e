/*
 * Holds the three required child views of the exclusive dialog layout, without any data binding.
 * inflate builds the view tree and hands its root to bind, which looks up each child by id. If any
 * child is missing, bind throws with that view's resource name, so the layout and these lookups
 * must keep the same ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.calterio.android.quocardpay.R;
import androidx.viewbinding.ViewBindings;

public final class HomeExclusiveDialogBinding {
  /**
   * Private, so callers reach the root view through getRoot.
   */
  private final ConstraintLayout rootView;

  public final Button exclusiveButton;

  public final TextView exclusiveDialogDescription;

  public final TextView exclusiveDialogTitle;

  private HomeExclusiveDialogBinding(ConstraintLayout rootView,
      Button exclusiveButton, TextView exclusiveDialogDescription,
      TextView exclusiveDialogTitle) {
    this.rootView = rootView;
    this.exclusiveButton = exclusiveButton;
    this.exclusiveDialogDescription = exclusiveDialogDescription;
    this.exclusiveDialogTitle = exclusiveDialogTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeExclusiveDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is created detached.
    return inflate(inflater, null, false);
  }

  public static HomeExclusiveDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs;
    // attaching is done on the next lines. A true attachToParent with a null parent would throw at
    // addView.
    View root = inflater.inflate(R.layout.home_exclusive_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeExclusiveDialogBinding bind(View rootView) {
    // id holds the resource that was looked up last, for the error message
    int id;
    // Each failed lookup breaks out of this block with id still naming the failed resource. The
    // code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.exclusive_button;
      Button exclusiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveButton == null) {
        break missingId;
      }

      id = R.id.exclusive_dialog_description;
      TextView exclusiveDialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDialogDescription == null) {
        break missingId;
      }

      id = R.id.exclusive_dialog_title;
      TextView exclusiveDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new HomeExclusiveDialogBinding((ConstraintLayout) rootView, exclusiveButton,
          exclusiveDialogDescription, exclusiveDialogTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
