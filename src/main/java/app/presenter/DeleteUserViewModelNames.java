/*
 * Returns a fixed, fully qualified ViewModel class name as a string.
 */
package app.presenter;

abstract public class DeleteUserViewModelNames {

    public static String getViewModelClassName() {

        return "jp.calterio.android.quocardpay.presenter.menu.deleteuser.DeleteUserViewModel";

    }

}
