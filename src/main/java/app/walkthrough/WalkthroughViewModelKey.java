package app.walkthrough;

import app.inject.ProviderHelper;
import app.di.ServiceModule;

public abstract class WalkthroughViewModelKey implements ServiceModule {
	/**
	 * The looked-up value is cast to String, so a non-String value throws ClassCastException.
	 */
	public static String getViewModelName() { return (String) ProviderHelper.lookup(WalkthroughViewModelName.getViewModelName()); }
}
