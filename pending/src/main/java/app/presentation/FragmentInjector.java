package app.presentation;

/**
 * Implemented by the generated component so that InjectableFragment can inject itself as a
 * CodeFragment.
 */
public interface FragmentInjector {
    void injectFragment(CodeFragment fragment);
}
