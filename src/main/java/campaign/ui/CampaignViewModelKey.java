/*
 * Returns the campaign view-model name, with checkNotNullFromProvides throwing if the name is
 * null.
 */
package campaign.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CampaignViewModelKey implements Factory {

	public static String getViewModelName() { return Preconditions.checkNotNullFromProvides(CampaignViewModelNames.getViewModelName()); }
}
