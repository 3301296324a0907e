package app.api.request;

import app.belletix.api.PiApi;

import app.model.ValueCode;

import app.value.WalletCode;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

/**
 * Unlike the campaign calls, both lookups put the wallet or value code in the body query and send
 * no wallet header.
 */
public final class WalletCodeApiImpl implements ValueCodeDataStore {

	private final PiApi piApi;

	@Override
	public Single findByQCode(ValueCode qCode) {
		Intrinsics.checkNotNullParameter(qCode, "qCode");
		return piApi.findOneValue(MapsKt.emptyMap(), okhttp3.RequestBody.Companion.create(WalletCodeRequests.buildFindByQCodeQuery(qCode), PiApi.companion.contentType()));
	}

	@Override
	public Single findAllByWalletCode(WalletCode wCode,
								   int pageNo,
								   int pageSize) {
		Intrinsics.checkNotNullParameter(wCode, "wCode");
		// pageNo and pageSize are forwarded unchanged to the query builder.
		return piApi.findValues(MapsKt.emptyMap(), okhttp3.RequestBody.Companion.create(WalletCodeRequests.buildFindAllQuery(wCode, pageNo, pageSize), PiApi.companion.contentType()));
	}

	public WalletCodeApiImpl(PiApi piApi) {
		Intrinsics.checkNotNullParameter(piApi, "piApi");
		this.piApi = piApi;
	}
}
