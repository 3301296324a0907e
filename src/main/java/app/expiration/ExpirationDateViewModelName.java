/*
 * Supplies one fixed, fully qualified class name as a static string.
 */
package app.expiration;

public abstract class ExpirationDateViewModelName {
    public static String getViewModelClassName() {
        return "jp.calterio.android.quocardpay.presenter.menu.expirationdate.ExpirationDateViewModel";
    }
}
