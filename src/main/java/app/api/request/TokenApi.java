/*
 * Declares a token request built from a kind, a wallet code and a password.
 */
package app.api.request;

import app.wallet.AuthPassword;

import app.value.WalletCode;

import io.reactivex.Single;

public interface TokenApi {

	Single requestToken(ResultCode kind,
												WalletCode wCode,
												AuthPassword password);
}
