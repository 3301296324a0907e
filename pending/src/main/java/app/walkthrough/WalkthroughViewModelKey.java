package app.walkthrough;

import providers.ProviderHelper;
import viewmodels.ViewModelKey;

public abstract class WalkthroughViewModelKey implements ViewModelKey {
	/**
	 * The looked-up value is cast to String, so a non-String value throws ClassCastException.
	 */
	public static String getViewModelName() { return (String) ProviderHelper.lookup(WalkthroughViewModelName.getViewModelName()); }
}
