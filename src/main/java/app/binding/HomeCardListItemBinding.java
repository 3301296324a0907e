/*
 * View binding, without binding expressions, for home_card_list_item. inflate creates the view
 * tree, and bind looks up seven required child views by id and wraps them with the LinearLayout
 * root. bind stops at the first id it cannot find and throws a NullPointerException naming that
 * resource, so a layout that drops or renames one of these views fails at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import jp.calterio.android.quocardpay.R;

public final class HomeCardListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final TextView plusCommonUsableValue;

  @NonNull
  public final AppCompatTextView remainedValue;

  @NonNull
  public final TextView storeLink;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  private HomeCardListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView cardTitle, @NonNull TextView plusCommonUsableValue,
      @NonNull AppCompatTextView remainedValue, @NonNull TextView storeLink,
      @NonNull TextView textView6, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.card = card;
    this.cardTitle = cardTitle;
    this.plusCommonUsableValue = plusCommonUsableValue;
    this.remainedValue = remainedValue;
    this.storeLink = storeLink;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. Breaking out of the labelled block therefore
    // leaves id pointing at the view that was missing, which the message below reports.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.plus_common_usable_value;
      TextView plusCommonUsableValue = ViewBindings.findChildViewById(rootView, id);
      if (plusCommonUsableValue == null) {
        break missingId;
      }

      id = R.id.remained_value;
      AppCompatTextView remainedValue = ViewBindings.findChildViewById(rootView, id);
      if (remainedValue == null) {
        break missingId;
      }

      id = R.id.store_link;
      TextView storeLink = ViewBindings.findChildViewById(rootView, id);
      if (storeLink == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new HomeCardListItemBinding((LinearLayout) rootView, card, cardTitle,
          plusCommonUsableValue, remainedValue, storeLink, textView6, textView8);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
