package app.presentation;

/**
 * Implemented by the generated component so that InjectableFragment can inject itself as a
 * MainTabNavigation.
 */
public interface FragmentInjector {
    void injectFragment(MainTabNavigation fragment);
}
