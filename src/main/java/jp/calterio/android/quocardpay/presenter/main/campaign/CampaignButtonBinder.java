/*
 * Styles a campaign button by campaign kind and entry state, setting its background drawable, text
 * color, caption and whether it accepts clicks. Instant-win campaigns follow their entry status,
 * and external campaigns get a clickable read-more button. Any other campaign type leaves the
 * button untouched.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign;

import android.widget.Button;

import androidx.core.content.ContextCompat;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.Intrinsics;

import app.model.CampaignInfo;
import app.model.ExternalCampaign;
import app.model.InstantWinCampaign;

public abstract class CampaignButtonBinder {

    public static final void bindCampaignButton(Button button, CampaignInfo campaign) {
        // Both arguments must be non-null; a null one throws before the button is changed.
        Intrinsics.checkNotNullParameter(button, "<this>");
        Intrinsics.checkNotNullParameter(campaign, "campaign");
        if (campaign instanceof InstantWinCampaign) {
            bindEnabledButton(button, (InstantWinCampaign) campaign);
        } else if (campaign instanceof ExternalCampaign) {
            bindExternalButton(button);
        }
    }

    private static final void bindEnabledButton(Button button, InstantWinCampaign campaign) {
        int captionId;
        // Only NoEntry stays clickable. Win, Lose and every other status (the default branch, with
        // the closed style) make the button unclickable and fall through to remove its state list
        // animator. For example, a Lose campaign ends with the lose drawable, the light text
        // color, the lose caption and no press animation.
        switch (campaign.getEntryStatus()) {
            case NoEntry:
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.campaign_noentry_button));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
                captionId = R.string.campaign_entry;
                button.setText(captionId);
                button.setClickable(true);
                // The entry button keeps its default state list animator
                return;
            case Win:
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.campaign_win_button));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.campaign_win_color));
                captionId = R.string.campaign_win;
                button.setText(captionId);
                button.setClickable(false);
                break;
            case Lose:
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.campaign_lose_button));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.lighttxt));
                captionId = R.string.campaign_lose;
                button.setText(captionId);
                button.setClickable(false);
                break;
            default:
                button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.campaign_close_button));
                button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.lighttxt));
                captionId = R.string.campaign_close;
                button.setText(captionId);
                button.setClickable(false);
                break;
        }
        // Reached only from Win, Lose and default; clearing the animator drops the pressed-state
        // animation for a button that can no longer be clicked.
        button.setStateListAnimator(null);
    }

    /**
     * Shares the NoEntry background and white text but shows the read-more caption and leaves the
     * state list animator as it is.
     */
    private static final void bindExternalButton(Button button) {
        button.setBackground(ContextCompat.getDrawable(button.getContext(), R.drawable.campaign_noentry_button));
        button.setTextColor(ContextCompat.getColor(button.getContext(), R.color.white));
        button.setText(R.string.external_campaign_read_more);
        button.setClickable(true);
    }
}
