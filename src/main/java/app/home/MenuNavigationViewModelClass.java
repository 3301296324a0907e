/*
 * Supplies a fixed, fully qualified view model class name as a string.
 */
package app.home;

public abstract class MenuNavigationViewModelClass {
    public static String getClassName() {
        return "jp.calterio.android.quocardpay.presenter.MenuNavigationViewModel";
    }
}
