package app.home2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class HomeViewModelLookup implements Factory {
    /**
     * Passes the name from HomeViewModelNames to Preconditions.checkNotNullFromProvides and casts the result to String.
     */
    public static String resolveHomeViewModel() {
        return Preconditions.checkNotNullFromProvides(HomeViewModelNames.homeViewModelClassName());
    }
}
