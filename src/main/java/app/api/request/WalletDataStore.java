package app.api.request;

import app.model.ValueCode;

import app.wallet.WalletCode;

import g7.o_2;

public interface WalletDataStore {

	/**
	 * The implementation sends qCode as the source value code and wCode as the destination card.
	 */
	o_2 redeem(ValueCode qCode,
			   WalletCode wCode);
}
