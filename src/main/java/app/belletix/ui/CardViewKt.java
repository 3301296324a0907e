/*
 * Applies a resolved card image and a stack-of-cards look to a BelleTixView. setImageState picks a
 * placeholder drawable, an app image or a remote URL, then passes the card count to setStackDepth,
 * which receives 0 for the placeholder states. setStackDepth sets the main card's translation and,
 * for one or more cards, its elevation from the back cards' elevations, and shows all three back
 * cards only for two or more cards.
 */
package app.belletix.ui;

import android.view.View;

import java.net.URL;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BelleTixView;

import app.binding.BelleTixViewBinding;
import app.util.AnyExtKt;
import app.util.UrlExtKt;

public abstract class CardViewKt {
    public static final void setStackDepth(BelleTixView belleTixView, int cardNum) {
        Intrinsics.checkNotNullParameter(belleTixView, "<this>");
        BelleTixViewBinding binding = belleTixView.getBinding();
        if (cardNum <= 0) {
            View mainCard = binding.mainCard;
            // Translation Z equal to minus the elevation puts the card's total Z at 0, so it casts
            // no shadow; for example, elevation 4 gives translationZ -4.
            mainCard.setTranslationZ(-mainCard.getElevation());
        } else {
            // A count of exactly 1 skips this block and continues below; 2 or more shows the back
            // cards and returns before they can be hidden again.
            if (cardNum != 1) {
                if (cardNum >= 2) {
                    // Resets a negative translation left by an earlier call with 0.
                    binding.mainCard.setTranslationZ(0.0f);
                    // Elevation is recomputed from the back cards on each call rather than added
                    // to, so repeated calls don't raise it further.
                    binding.mainCard.setElevation(binding.backCard3.getElevation() + binding.backCard1.getElevation());
                    View backCard1 = binding.backCard1;
                    Intrinsics.checkNotNullExpressionValue(backCard1, "backCard1");
                    backCard1.setVisibility(View.VISIBLE);
                    View backCard2 = binding.backCard2;
                    Intrinsics.checkNotNullExpressionValue(backCard2, "backCard2");
                    backCard2.setVisibility(View.VISIBLE);
                    View backCard3 = binding.backCard3;
                    Intrinsics.checkNotNullExpressionValue(backCard3, "backCard3");
                    backCard3.setVisibility(View.VISIBLE);
                }
                return;
            }
            binding.mainCard.setTranslationZ(0.0f);
            // One card: lifted to the back card 3 elevation, with no back cards shown.
            binding.mainCard.setElevation(binding.backCard3.getElevation());
        }
        // Reached only for cardNum ≤ 1.
        View backCard1 = binding.backCard1;
        Intrinsics.checkNotNullExpressionValue(backCard1, "backCard1");
        backCard1.setVisibility(View.GONE);
        View backCard2 = binding.backCard2;
        Intrinsics.checkNotNullExpressionValue(backCard2, "backCard2");
        backCard2.setVisibility(View.GONE);
        View backCard3 = binding.backCard3;
        Intrinsics.checkNotNullExpressionValue(backCard3, "backCard3");
        backCard3.setVisibility(View.GONE);
    }

    /**
     * 画像解決済みの ImageState を BelleTixView に反映する。
     *
     * ImageState.Empty / Missing はプレースホルダー（R.drawable.noimg・積層0枚）、
     * ImageState.Success は url が null の場合アプリ提供画像（R.drawable.nocard）、
     * url がある場合リモートURLを setImageUrl で設定し、積層枚数を setStackDepth(cardNum) で反映する。
     *
     * @param imgState 画像の解決済み状態
     */
    public static final void setImageState(BelleTixView belleTixView, ImageState imgState) {
        Intrinsics.checkNotNullParameter(belleTixView, "<this>");
        Intrinsics.checkNotNullParameter(imgState, "imgState");
        if (imgState instanceof ImageState.Empty ? true : imgState instanceof ImageState.Missing) {
            belleTixView.setImageResId(R.drawable.noimg);
            setStackDepth(belleTixView, 0);
        } else if (imgState instanceof ImageState.Success) {
            URL url = ((ImageState.Success) imgState).getUrl();
            // A null URL still keeps the card count, unlike the placeholder states, which force 0.
            if (url == null) {
                belleTixView.setImageResId(R.drawable.nocard);
            } else {
                belleTixView.setImageUrl(UrlExtKt.toUri(url));
            }
            setStackDepth(belleTixView, ((ImageState.Success) imgState).getCardNum());
        } else {
            // Any other subclass of ImageState ends here with an exception.
            throw new NoWhenBranchMatchedException();
        }
        AnyExtKt.identity(Unit.INSTANCE);
    }
}
