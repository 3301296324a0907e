/*
 * Sets a CardView's corner radius as a fraction of its width. The radius is applied at once if the
 * card is already laid out, otherwise once after its next layout.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class AlphaBindings {
    public static final void setRadiusFraction(CardView cardView, float fraction) {
        Intrinsics.checkNotNullParameter(cardView, "<this>");
        if (cardView.getContext() == null) {
            return;
        }

        if (ViewCompat.isLaidOut(cardView) && !cardView.isLayoutRequested()) {
            cardView.setRadius(cardView.getWidth() * fraction);
        } else {
            // Width is zero before layout, so the radius waits for the layout pass; for example,
            // fraction 0.5 on a 200px-wide card gives radius 100.
            cardView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Removes itself first so that later layouts don't reapply the radius.
                    view.removeOnLayoutChangeListener(this);
                    CardView self = (CardView) view;
                    self.setRadius(self.getWidth() * fraction);
                }
            });
        }
    }
}
