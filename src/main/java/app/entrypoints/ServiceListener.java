package app.entrypoints;

/**
 * An entry point of the component in app.di.ServiceBase; no screen calls it, so it has no members.
 */
public interface ServiceListener {
}
