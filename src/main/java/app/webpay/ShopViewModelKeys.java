package app.webpay;

public abstract class ShopViewModelKeys implements g8.a_2 {
   public static String provide() {
       // The result is cast to String; any other type throws ClassCastException here.
       return (String) f7.b_2.c(ShopViewModelNames.getViewModelName());
   }
}
