/*
 * Supplies a device UUID read from AppSettings, generating a random one when the setting is
 * absent.
 */
package app.api.request;

import app.settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class DeviceIdProviderImpl implements DeviceIdProvider {
    private final AppSettings prefs;

    public DeviceIdProviderImpl(AppSettings appPrefAccessor) {
        Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
        this.prefs = appPrefAccessor;
    }

    // Returns the stored id, or creates and stores a new one on first use.
    @Override
    public UUID getDeviceUuid() {
        String cachedId = prefs.getUuid2();
        if (cachedId != null) {
            // A stored string that is not a valid UUID makes UUID.fromString throw
            // IllegalArgumentException.
            UUID uuid = UUID.fromString(cachedId);
            Intrinsics.checkNotNullExpressionValue(uuid, "fromString(...)");
            return uuid;
        }
        UUID newUuid = UUID.randomUUID();
        // The new id is stored as its canonical string, the form that UUID.fromString parses
        // above.
        prefs.setUuid(newUuid.toString());
        Intrinsics.checkNotNull(newUuid);
        return newUuid;
    }
}
