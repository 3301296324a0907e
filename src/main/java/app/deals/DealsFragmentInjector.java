/*
 * The generated component is cast to this to inject DealsHistoryFragment instances.
 */
package app.deals;

public interface DealsFragmentInjector {
    void inject(DealsHistoryFragment dealsHistoryFragment);
}
