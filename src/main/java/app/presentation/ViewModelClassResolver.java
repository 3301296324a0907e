package app.presentation;

/**
 * Resolves the class name for the code input view model through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public abstract class ViewModelClassResolver implements dagger.internal.Factory {
    public static String resolveViewModelClass() {
        // The cast below throws ClassCastException if the lookup returns anything other than a
        // String.
        Object service = dagger.internal.Preconditions.checkNotNullFromProvides(CodeInputViewModelNames.name());
        return (String) service;
    }
}
