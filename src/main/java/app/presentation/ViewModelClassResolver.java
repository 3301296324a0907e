package app.presentation;

/**
 * Resolves the class name for the code input view model through f7.b_2.c.
 */
public abstract class ViewModelClassResolver implements g8.a_2 {
    public static String resolveViewModelClass() {
        // The cast below throws ClassCastException if the lookup returns anything other than a
        // String.
        Object service = f7.b_2.c(CodeInputViewModelNames.name());
        return (String) service;
    }
}
