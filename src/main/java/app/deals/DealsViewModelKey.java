/*
 * Returns that class name as the view-model key, passed through Dagger's provides null check.
 */
package app.deals;

public abstract class DealsViewModelKey implements dagger.internal.Factory {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DealsViewModelClass.getClassName());
    }
}
