/*
 * Declares a request call and a confirm call for tying a mail address to a wallet code, both
 * returning raw Singles.
 */
package app.api.request;

import app.model.NonRegisteredMailAddress;
import io.reactivex.Single;
import app.value.AuthCode;
import app.value.WalletCode;

public interface MailWalletApi {
    Single requestMailRegistration(NonRegisteredMailAddress mailAddress, WalletCode wCode);

    Single confirmMailRegistration(NonRegisteredMailAddress mailAddress, AuthCode authCode, WalletCode wCode);
}
