/*
 * Builds the query strings for value-code lookups as ordered key/value pairs joined by
 * FormatUtilKt.joinNonNull.
 */
package app.api.request;

import app.error.FormatUtilKt;

import app.model.QuoValueCode;

import app.value.WalletCode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public abstract class WalletCodeRequests {

	public static final String buildFindAllQuery(WalletCode wCode,
												 int pageNo,
												 int pageSize) {
		Intrinsics.checkNotNullParameter(wCode, "wCode");
		// Six pairs in this order: the wallet code under CARD_NO, "001" under TUKA_ID, "0" under
		// SHORI_KBN, pageNo under SELECT_JOKEN, a fixed "9999" under KENSU, and pageSize under
		// SORT_JOKEN. For example, pageNo 2 and pageSize 1 send "2" and "1".
		Pair[] pairs = new Pair[]{TuplesKt.to(ParamKey.companion.getCardNo(), wCode.getValue()), TuplesKt.to(ParamKey.companion.getTukaId(), "001"), TuplesKt.to(ParamKey.companion.getShoriKbn(), "0"), TuplesKt.to(ParamKey.SELECT_JOKEN, String.valueOf(pageNo)), TuplesKt.to(ParamKey.KENSU, "9999"), TuplesKt.to(ParamKey.companion.getSortJoken(), String.valueOf(pageSize))};
		return FormatUtilKt.joinNonNull(CollectionsKt.listOf(pairs));
	}

	public static final String buildFindByQCodeQuery(QuoValueCode qCode) {
		Intrinsics.checkNotNullParameter(qCode, "qCode");
		Pair[] pairs = new Pair[]{TuplesKt.to(ParamKey.VALUE_CD, qCode.getValue()), TuplesKt.to(ParamKey.companion.getTukaId(), "001")};
		return FormatUtilKt.joinNonNull(CollectionsKt.listOf(pairs));
	}
}
