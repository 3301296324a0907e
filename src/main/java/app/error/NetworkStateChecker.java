package app.error;

/**
 * The device's network state, which the API clients and their retry interceptor hold.
 */
public interface NetworkStateChecker {
}
