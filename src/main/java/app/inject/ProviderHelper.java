package app.inject;

import dagger.internal.Preconditions;

/**
 * What the provider methods of the modules return through: dagger.internal.Preconditions.checkNotNullFromProvides
 * under the names its callers use.
 */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    /**
     * Returns value unchanged. A null fails with NullPointerException, so a provider method never
     * hands null to the graph.
     */
    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T lookup(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T provide(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
