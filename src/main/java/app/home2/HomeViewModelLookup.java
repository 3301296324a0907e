package app.home2;

import f7.b_2;

import g8.a_2;

public abstract class HomeViewModelLookup implements a_2 {
    /**
     * Passes the name from HomeViewModelNames to b_2.c and casts the result to String.
     */
    public static String resolveHomeViewModel() {
        return (String) b_2.c(HomeViewModelNames.homeViewModelClassName());
    }
}
