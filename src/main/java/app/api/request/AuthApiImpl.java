package app.api.request;

import app.auth.AuthApi;

import app.wallet.AuthPassword;

import app.wallet.WalletCode;

import g7.o_2;

import gb.s_2;

import arrayutils.h0_2;

public final class AuthApiImpl implements DealHistoryKindApi {

	private final AuthApi authApi;

	@Override
	public o_2 fetchHistoryByKind(ResultCode kind,
												   WalletCode wCode,
												   AuthPassword password) {
		// Only kind is null-checked, because the query builder tolerates a missing wallet code or
		// password.
		s_2.f(kind, "kind");
		return this.authApi.requestNewToken(h0_2.e(), jc.c0_2.a.a(AuthRequests.buildAuthQuery(kind, wCode, password), AuthApi.Companion.contentType()));
	}

	public AuthApiImpl(AuthApi authApi) {
		s_2.f(authApi, "authApi");
		this.authApi = authApi;
	}
}
