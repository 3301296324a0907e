/*
 * Declares the source of a per-device UUID; see DeviceIdProviderImpl.
 */
package app.api.request;

import java.util.UUID;

public interface DeviceIdProvider {
    UUID getDeviceUuid();
}
