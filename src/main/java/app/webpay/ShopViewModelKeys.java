/*
 * Dagger factory that supplies the view-model name string. It throws if that string is null.
 */
package app.webpay;

public abstract class ShopViewModelKeys implements dagger.internal.Factory {
   public static String provide() {
       return dagger.internal.Preconditions.checkNotNullFromProvides(ShopViewModelNames.getViewModelName());
   }
}
