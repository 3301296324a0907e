package app.api.request;

import app.wallet.AuthPassword;

import app.wallet.WalletCode;

import g7.o_2;

public interface DealHistoryKindApi {

	/**
	 * kind is sent by name. wCode and password may be null and are then sent as empty values.
	 */
	o_2 fetchHistoryByKind(ResultCode kind,
												WalletCode wCode,
												AuthPassword password);
}
