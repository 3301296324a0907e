/*
 * Holds typed references to the views of one card layout: a root ConstraintLayout, three back
 * cards, a main card and an image. inflate builds the layout and passes its root to bind. bind
 * finds each child by id once and fails fast with the missing id's name, so callers read fields
 * instead of searching the view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import jp.calterio.android.quocardpay.R;

public final class BelleTixViewBinding {
  /**
   * The inflated layout root; the same object is also exposed publicly as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backCard1;

  @NonNull
  public final CardView backCard2;

  @NonNull
  public final CardView backCard3;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final ConstraintLayout rootLayout;

  private BelleTixViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backCard1,
      @NonNull CardView backCard2, @NonNull CardView backCard3, @NonNull ImageView cardImage,
      @NonNull CardView mainCard, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.backCard1 = backCard1;
    this.backCard2 = backCard2;
    this.backCard3 = backCard3;
    this.cardImage = cardImage;
    this.mainCard = mainCard;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BelleTixViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root itself rather than parent,
    // and bind works on that root; when attachToParent is true, parent must be non-null for the
    // manual addView.
    View root = inflater.inflate(R.layout.quo_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelleTixViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.back_card1;
      CardView backCard1 = ViewBindings.findChildViewById(rootView, id);
      if (backCard1 == null) {
        break missingId;
      }

      id = R.id.back_card2;
      CardView backCard2 = ViewBindings.findChildViewById(rootView, id);
      if (backCard2 == null) {
        break missingId;
      }

      id = R.id.back_card3;
      CardView backCard3 = ViewBindings.findChildViewById(rootView, id);
      if (backCard3 == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.main_card;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout because it is the root view itself, which must be a
      // ConstraintLayout or this cast throws.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new BelleTixViewBinding((ConstraintLayout) rootView, backCard1, backCard2, backCard3,
          cardImage, mainCard, rootLayout);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
