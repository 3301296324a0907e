package app.home;

import modules.ServiceModule;
import providers.ProviderHelper;

public abstract class MenuNavigationViewModelLocator implements ServiceModule {
    /**
     * Looks up the provider by the view model's class name string, not a class literal.
     */
    public static String getViewModel() {
        return ProviderHelper.provide(MenuNavigationViewModelClass.getClassName());
    }
}
