package app.home2;

/**
 * Implemented by the object from generatedComponent(). injectOnce calls it at most once per fragment.
 */
public interface ShopComponentInjector {
   void inject(HomeFragment fragment);
}
