/*
 * Returns the view-model class name from FentaLiaViewModelName. The name passes through Dagger's
 * non-null check for provided values, so a null fails at this call.
 */
package app.fentalia;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class FentaLiaViewModelResolver implements Factory {

    public static String resolveViewModelName() {
        return Preconditions.checkNotNullFromProvides(FentaLiaViewModelName.getViewModelClassName());
    }
}
