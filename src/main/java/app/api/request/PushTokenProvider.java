/*
 * Declares a source of the current push device token.
 */
package app.api.request;

import app.value.PushDeviceToken;

public interface PushTokenProvider {
    PushDeviceToken getPushDeviceToken();
}
