/*
 * A card-style layout that inflates BelleTixViewBinding, rounds its four CardViews in proportion
 * to its own width, and shows an image in cardImage through Glide. The Glide manager is created
 * lazily by BelleTixView$GlideProvider on the first call to setImageResId or setImageUrl, so
 * construction does no image work. Both setters store their value and start a cross-fading load
 * into the same ImageView, so the last one called decides what is shown.
 */
package jp.calterio.android.quocardpay.presenter.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.binding.BelleTixViewBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class BelleTixView extends ConstraintLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the RequestManager and is resolved only through getGlideInstance, so the first image
     * load is what creates it.
     */
    private final Lazy glideLazy;
    private int imageResId;
    private Uri imageUrl;
    /**
     * getListeners returns this same list object, so callers add or remove pairs on it directly;
     * nothing in this class reads it.
     */
    private final List<Pair> listeners;
    private final BelleTixViewBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    // Default-argument bridge: bit 2 drops the attributes, bit 4 resets the style attribute.
    public BelleTixView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public BelleTixView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BelleTixView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.glideLazy = LazyKt.lazy(new BelleTixView$GlideProvider(context));
        this.imageUrl = Uri.parse("");
        this.listeners = new ArrayList<>();
        // The third argument attaches the inflated layout to this view, so the binding's root is
        // already in the hierarchy and no addView is needed.
        BelleTixViewBinding belleTixViewBindingInflate = BelleTixViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(belleTixViewBindingInflate, "inflate(...)");
        // Each card's corner radius is a fixed fraction of this view's width, applied once laid out.
        CardView backCard3 = belleTixViewBindingInflate.backCard3;
        Intrinsics.checkNotNullExpressionValue(backCard3, "backCard3");
        // A card that is not yet laid out, or has a layout pending, gets a one-shot listener;
        // otherwise its radius is set at once from the current width.
        if (!ViewCompat.isLaidOut(backCard3) || backCard3.isLayoutRequested()) {
            backCard3.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Removing the listener first makes it run only once, so a later change in
                    // this view's width does not update the radius.
                    view.removeOnLayoutChangeListener(this);
                    ((CardView) view).setRadius(BelleTixView.this.getWidth() * 0.03529412f);
                }
            });
        } else {
            // For example, at a width of 1000 px the radius is about 35.3 px; a width of 0 at this
            // point gives square corners.
            backCard3.setRadius(getWidth() * 0.03529412f);
        }
        // Same one-shot pattern as backCard3; all four cards use one factor, so their corners
        // match at any width.
        CardView backCard2 = belleTixViewBindingInflate.backCard2;
        Intrinsics.checkNotNullExpressionValue(backCard2, "backCard2");
        if (!ViewCompat.isLaidOut(backCard2) || backCard2.isLayoutRequested()) {
            backCard2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    ((CardView) view).setRadius(BelleTixView.this.getWidth() * 0.03529412f);
                }
            });
        } else {
            backCard2.setRadius(getWidth() * 0.03529412f);
        }
        CardView backCard1 = belleTixViewBindingInflate.backCard1;
        Intrinsics.checkNotNullExpressionValue(backCard1, "backCard1");
        if (!ViewCompat.isLaidOut(backCard1) || backCard1.isLayoutRequested()) {
            backCard1.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    ((CardView) view).setRadius(BelleTixView.this.getWidth() * 0.03529412f);
                }
            });
        } else {
            backCard1.setRadius(getWidth() * 0.03529412f);
        }
        CardView mainCard = belleTixViewBindingInflate.mainCard;
        Intrinsics.checkNotNullExpressionValue(mainCard, "mainCard");
        if (!ViewCompat.isLaidOut(mainCard) || mainCard.isLayoutRequested()) {
            mainCard.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override // android.view.View.OnLayoutChangeListener
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    view.removeOnLayoutChangeListener(this);
                    ((CardView) view).setRadius(BelleTixView.this.getWidth() * 0.03529412f);
                }
            });
        } else {
            mainCard.setRadius(getWidth() * 0.03529412f);
        }
        // Assigned last, because the listeners above read this view's width rather than the
        // binding and so do not depend on this field.
        this.binding = belleTixViewBindingInflate;
    }

    /**
     * The first call invokes BelleTixView$GlideProvider; later calls return the same
     * RequestManager.
     */
    private final RequestManager getGlideInstance() {
        return (RequestManager) this.glideLazy.getValue();
    }

    public final BelleTixViewBinding getBinding() {
        return this.binding;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final Uri getImageUrl() {
        return this.imageUrl;
    }

    public final List<Pair> getListeners() {
        return this.listeners;
    }

    /**
     * The id is stored as given; if Glide fails to load it, the fallback image from
     * BelleTixView$GlideProvider is shown instead.
     */
    public final void setImageResId(int i) {
        this.imageResId = i;
        getGlideInstance().load(i).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(this.binding.cardImage);
    }

    /**
     * Shares cardImage with setImageResId, and Glide replaces any earlier request on that target,
     * so the later setter wins.
     */
    public final void setImageUrl(Uri value) {
        this.imageUrl = value;
        getGlideInstance().load(value).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(this.binding.cardImage);
    }
}
