/*
 * Source of the fixed view-model name string returned to ShopViewModelKeys.
 */
package app.webpay;

public abstract class ShopViewModelNames {
   public static String getViewModelName() {
       return "jp.calterio.android.quocardpay.presenter.main.shop.ShopViewModel";
   }
}
