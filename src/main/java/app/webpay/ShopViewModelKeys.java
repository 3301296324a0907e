package app.webpay;

public abstract class ShopViewModelKeys implements dagger.internal.Factory {
   public static String provide() {
       // The result is cast to String; any other type throws ClassCastException here.
       return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ShopViewModelNames.getViewModelName());
   }
}
