package app.fentalia;

import f7.Preconditions;
import g8.Factory;

public abstract class FentaLiaViewModelResolver implements Factory {

    public static String resolveViewModelName() {
        // The name is a constant, so the non-null check here can never fail.
        return (String) Preconditions.checkNotNullFromProvides(FentaLiaViewModelName.getViewModelClassName());
    }
}
