package app.service;

/**
 * An entry point of the component in app.di.ScreenBase; no screen calls it, so it has no members.
 */
public interface ScreenInjector {
}
