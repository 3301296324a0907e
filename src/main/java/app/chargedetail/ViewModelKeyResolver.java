package app.chargedetail;

/**
 * Resolves the view model key by passing the class name through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public abstract class ViewModelKeyResolver implements dagger.internal.Factory {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelKeys.viewModelClassName());
    }
}
