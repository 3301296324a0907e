package campaign.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CampaignViewModelKey implements Factory {

	/**
	 * The looked-up value is cast to String, so a non-String value throws ClassCastException.
	 */
	public static String getViewModelName() { return (String) Preconditions.checkNotNullFromProvides(CampaignViewModelNames.getViewModelName()); }
}
