/*
 * Declares redeeming a value code into a wallet, with the result as a Single.
 */
package app.api.request;

import app.model.QuoValueCode;

import app.value.WalletCode;

import io.reactivex.Single;

public interface WalletDataStore {

	Single redeem(QuoValueCode qCode,
			   WalletCode wCode);
}
