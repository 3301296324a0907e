/*
 * Implements both deal-history lookups with the same request body, built by
 * HistoryQueryBuilder.buildHistoryQuery from the wallet code and date. The body is posted with no
 * headers and PiApi's default media type. The two methods differ only in the endpoint:
 * findUsageHistory versus checkPayment. Only wCode is checked, so date may be null.
 */
package app.api.request;

import app.belletix.api.PiApi;

import app.value.WalletCode;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Date;

public final class DealHistoryApiImpl implements DealDataStore {

	private final PiApi piApi;

	@Override
	public Single findDealHistories(WalletCode wCode,
												  Date date) {
		Intrinsics.checkNotNullParameter(wCode, "wCode");
		return piApi.findUsageHistory(MapsKt.emptyMap(), okhttp3.RequestBody.Companion.create(HistoryQueryBuilder.buildHistoryQuery(wCode, date), PiApi.Companion.getDefaultOptions()));
	}

	@Override
	public Single findDealHistoriesByDate(WalletCode wCode, Date date) {
		Intrinsics.checkNotNullParameter(wCode, "wCode");
		return piApi.checkPayment(MapsKt.emptyMap(), okhttp3.RequestBody.Companion.create(HistoryQueryBuilder.buildHistoryQuery(wCode, date), PiApi.Companion.getDefaultOptions()));
	}

	public DealHistoryApiImpl(PiApi piApi) {
		Intrinsics.checkNotNullParameter(piApi, "piApi");
		this.piApi = piApi;
	}
}
