/*
 * Declares two raw-Single calls on a not-yet-registered mail address: one sends the address alone,
 * the other adds an auth code, password, push token and consent.
 */
package app.api.request;

import app.model.Acceptance;
import app.model.NonRegisteredMailAddress;
import io.reactivex.Single;
import app.value.AuthCode;
import app.wallet.AuthPassword;
import app.value.PushDeviceToken;

public interface MailAuthApi {
    Single requestMailAuth(NonRegisteredMailAddress mailAddress);

    Single registerMember(NonRegisteredMailAddress mailAddress, AuthCode authCode, AuthPassword passWord, PushDeviceToken pushDeviceToken, Acceptance acceptance);
}
