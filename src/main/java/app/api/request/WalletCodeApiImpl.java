/*
 * Looks up value codes through PiApi. Each request posts a query string from WalletCodeRequests
 * with no headers and PiApi's default media type: findByQCode uses findOneQuoValue, and
 * findAllByWalletCode uses findQuoValues. The page arguments are passed through unchecked, so zero
 * or negative values reach the query as they are.
 */
package app.api.request;

import app.belletix.api.PiApi;

import app.model.QuoValueCode;

import app.value.WalletCode;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class WalletCodeApiImpl implements ValueCodeDataStore {

	private final PiApi piApi;

	@Override
	public Single findByQCode(QuoValueCode qCode) {
		Intrinsics.checkNotNullParameter(qCode, "qCode");
		return piApi.findOneQuoValue(MapsKt.emptyMap(), okhttp3.RequestBody.Companion.create(WalletCodeRequests.buildFindByQCodeQuery(qCode), PiApi.Companion.getDefaultOptions()));
	}

	@Override
	public Single findAllByWalletCode(WalletCode wCode,
								   int pageNo,
								   int pageSize) {
		Intrinsics.checkNotNullParameter(wCode, "wCode");
		return piApi.findQuoValues(MapsKt.emptyMap(), okhttp3.RequestBody.Companion.create(WalletCodeRequests.buildFindAllQuery(wCode, pageNo, pageSize), PiApi.Companion.getDefaultOptions()));
	}

	public WalletCodeApiImpl(PiApi piApi) {
		Intrinsics.checkNotNullParameter(piApi, "piApi");
		this.piApi = piApi;
	}
}
