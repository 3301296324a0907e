/*
 * Unchecked error that CheckLaunchConditions emits when the device is not allowed.
 */
package app.usecase;

public final class LaunchException extends RuntimeException {
}
