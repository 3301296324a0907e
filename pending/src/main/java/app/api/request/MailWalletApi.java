package app.api.request;

import app.model.NonRegisteredMailAddress;
import app.result.ApiResult;
import app.value.AuthCode;
import app.value.WalletCode;

/**
 * Links a mail address to a wallet in two steps: request a code, then confirm it.
 */
public interface MailWalletApi {
    ApiResult requestMailRegistration(NonRegisteredMailAddress mailAddress, WalletCode wCode);

    ApiResult confirmMailRegistration(NonRegisteredMailAddress mailAddress, AuthCode authCode, WalletCode wCode);
}
