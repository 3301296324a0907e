package app.webpay;

/**
 * HiltFragment casts its generated component to this type and injects itself as a ShopFragment.
 */
public interface ComponentInjector {
   void inject(final ShopFragment fragment);
}
