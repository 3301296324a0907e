package app.results;

/**
 * An entry point of the component in app.di.ActivityComponentBase; no screen calls it, so it has no members.
 */
public interface ActivityResultListener {
}
