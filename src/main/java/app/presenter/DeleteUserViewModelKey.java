/*
 * Returns the delete-user ViewModel class name as a key, checked through
 * ProviderHelper.requireNonNull.
 */
package app.presenter;

import app.inject.ProviderHelper;

import app.di.ServiceModule;

abstract public class DeleteUserViewModelKey implements ServiceModule {

    public static String getKey() {

        return ProviderHelper.requireNonNull(DeleteUserViewModelNames.getViewModelClassName());

    }

}
