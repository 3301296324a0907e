/*
 * Supplies a fixed, fully qualified class name as a string; HomeViewModelLookup reads it.
 */
package app.home2;

public abstract class HomeViewModelNames {
    public static String homeViewModelClassName() {
        return "jp.calterio.android.quocardpay.presenter.main.home.HomeViewModel";
    }
}
