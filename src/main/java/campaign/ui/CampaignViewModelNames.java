/*
 * Returns the campaign view-model's fully qualified class name as a constant string.
 */
package campaign.ui;

public abstract class CampaignViewModelNames {
    public static String getViewModelName() {return "jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel";}
}
