/*
 * Supplies the fixed, fully qualified class name of the deals view model.
 */
package app.deals;

public abstract class DealsViewModelClass {
    public static String getClassName() {
        return "jp.calterio.android.quocardpay.presenter.menu.history.DealsViewModel";
    }
}
