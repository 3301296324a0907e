/*
 * Hook through which the generated component injects dependencies into
 * ChargedQuoValueDetailFragment.
 */
package app.chargedetail;

public interface FragmentInjector {
   void injectFragment(ChargedQuoValueDetailFragment fragment);
}
