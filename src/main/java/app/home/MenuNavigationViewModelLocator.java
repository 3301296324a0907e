/*
 * Returns that class name through Dagger's not-null provides check, which throws if the name is
 * null.
 */
package app.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MenuNavigationViewModelLocator implements Factory {
    public static String getViewModel() {
        return Preconditions.checkNotNullFromProvides(MenuNavigationViewModelClass.getClassName());
    }
}
