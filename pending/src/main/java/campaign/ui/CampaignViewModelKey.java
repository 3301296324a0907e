package campaign.ui;

import providers.ProviderHelper;
import viewmodels.ViewModelKey;

public abstract class CampaignViewModelKey implements ViewModelKey {

	/**
	 * The looked-up value is cast to String, so a non-String value throws ClassCastException.
	 */
	public static String getViewModelName() { return (String) ProviderHelper.lookup(CampaignViewModelNames.getViewModelName()); }
}
