/*
 * Redeems a value code into a wallet by posting a query string to PiApi.walletCharge, with no
 * headers and PiApi's default media type on the body.
 */
package app.api.request;

import app.belletix.api.PiApi;

import app.error.FormatUtilKt;

import app.model.QuoValueCode;

import app.value.WalletCode;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import java.util.Map;

public final class RedeemApiImpl implements WalletDataStore {

	private final PiApi piApi;

	@Override
	public Single redeem(QuoValueCode qCode,
					  WalletCode wCode) {
		Intrinsics.checkNotNullParameter(qCode, "qCode");
		Intrinsics.checkNotNullParameter(wCode, "wCode");
		PiApi api = piApi;
		Map headers = MapsKt.emptyMap();
		okhttp3.RequestBody.Companion bodyFactory = okhttp3.RequestBody.Companion;
		// Four pairs in fixed order: the value code as IDOMOTO_VALUE_CD, the wallet code as
		// IDOSAKI_CARD_NO, then the fixed "01" under the SHORI_KBN key and "001" under the TUKA_ID
		// key.
		Pair[] pairs = new Pair[]{TuplesKt.to(RequestKey.IDOMOTO_VALUE_CD, qCode.getValue()), TuplesKt.to(RequestKey.IDOSAKI_CARD_NO, wCode.getValue()), TuplesKt.to(RequestKey.companion.getShoriKbn(), "01"), TuplesKt.to(RequestKey.companion.getTukaId(), "001")};
		String query = FormatUtilKt.joinNonNull(CollectionsKt.listOf(pairs));
		return api.walletCharge(headers, bodyFactory.create(query, PiApi.Companion.getDefaultOptions()));
	}

	public RedeemApiImpl(PiApi piApi) {
		Intrinsics.checkNotNullParameter(piApi, "piApi");
		this.piApi = piApi;
	}
}
