/*
 * Requests a token in three steps: AuthRequests.buildAuthQuery turns the kind, wallet code and
 * password into a query string, the string becomes the body with AuthApi's content type, and the
 * body is posted to requestNewToken with no extra headers. Only kind is checked for null.
 */
package app.api.request;

import app.auth.AuthApi;

import app.wallet.AuthPassword;

import app.value.WalletCode;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class AuthApiImpl implements TokenApi {

	private final AuthApi authApi;

	@Override
	public Single requestToken(ResultCode kind,
												   WalletCode wCode,
												   AuthPassword password) {
		Intrinsics.checkNotNullParameter(kind, "kind");
		return this.authApi.requestNewToken(MapsKt.emptyMap(), okhttp3.RequestBody.Companion.create(AuthRequests.buildAuthQuery(kind, wCode, password), AuthApi.Companion.contentType()));
	}

	public AuthApiImpl(AuthApi authApi) {
		Intrinsics.checkNotNullParameter(authApi, "authApi");
		this.authApi = authApi;
	}
}
