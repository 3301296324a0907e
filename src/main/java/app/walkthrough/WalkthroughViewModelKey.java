/*
 * Passes the walkthrough view-model class name through ProviderHelper.lookup and returns the
 * result.
 */
package app.walkthrough;

import app.inject.ProviderHelper;
import app.di.ServiceModule;

public abstract class WalkthroughViewModelKey implements ServiceModule {
	public static String getViewModelName() { return ProviderHelper.lookup(WalkthroughViewModelName.getViewModelName()); }
}
