/*
 * Holds the fully qualified view-model class name as a constant string returned by one static
 * method.
 */
package app.fentalia;

public abstract class FentaLiaViewModelName {
    public static String getViewModelClassName() {
        return "jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaViewModel";
    }
}
