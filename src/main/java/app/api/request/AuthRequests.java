package app.api.request;

import app.error.FormatUtilKt;

import app.wallet.AuthPassword;

import app.wallet.WalletCode;

import gb.s_2;

import ta.r_2;

import ta.x_2;

import arrayutils.m_2;

public abstract class AuthRequests {

	/**
	 * Fields are sent in order: AT_KIND as kind.name(), then the wallet code key, then
	 * NINSYO_PASSWD. Renaming a ResultCode constant changes the request.
	 */
	public static final String buildAuthQuery(ResultCode kind,
											  WalletCode wCode,
											  AuthPassword password) {
		s_2.f(kind, "kind");
		// A missing wallet code or password is sent as an empty value.
		String walletCode = wCode != null ? wCode.getValue() : null;
		String passwordValue = password != null ? password.getValue() : null;
		r_2[] pairs = new r_2[]{x_2.a(AuthRequestKey.AT_KIND, kind.name()), x_2.a(AuthRequestKey.accessor.getWalletCodeKey(), walletCode != null ? walletCode : ""), x_2.a(AuthRequestKey.NINSYO_PASSWD, passwordValue != null ? passwordValue : "")};
		return FormatUtilKt.joinNonNull(m_2.i(pairs));
	}
}
