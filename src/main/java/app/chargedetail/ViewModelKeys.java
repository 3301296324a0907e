/*
 * Supplies the fully qualified class name of the charged-value detail view model as a string key.
 */
package app.chargedetail;

public abstract class ViewModelKeys {
   public static String viewModelClassName() {
      return "jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail.ChargedQuoValueDetailViewModel";
   }
}
