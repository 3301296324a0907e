package app.error;

/**
 * What the network clients are given to look at the device's connection; they only hold it.
 */
public interface NetworkStateChecker {
}
