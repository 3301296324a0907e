package app.callbacks;

/**
 * An entry point of the component in app.di.ActivityBase; no screen calls it, so it has no members.
 */
public interface ActivityFragmentCallbacks {
}
