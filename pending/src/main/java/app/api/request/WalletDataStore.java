package app.api.request;

import app.model.ValueCode;

import app.value.WalletCode;

import io.reactivex.Single;

public interface WalletDataStore {

	/**
	 * The implementation sends qCode as the source value code and wCode as the destination card.
	 */
	Single redeem(ValueCode qCode,
			   WalletCode wCode);
}
