package app.di;

/**
 * Marks a module's provider class (app/network/*Module, the view model keys), as dagger.internal.Factory marks the
 * generated ones.
 */
public interface ServiceModule {
}
