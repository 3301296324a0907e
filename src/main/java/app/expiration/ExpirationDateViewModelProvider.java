package app.expiration;

public abstract class ExpirationDateViewModelProvider implements dagger.internal.Factory {
    public static String getViewModel() {
        // Passes the class name through the dagger.internal.Preconditions check before returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ExpirationDateViewModelName.getViewModelClassName());
    }
}
