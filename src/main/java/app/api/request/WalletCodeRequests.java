package app.api.request;

import app.error.FormatUtilKt;

import app.model.ValueCode;

import app.wallet.WalletCode;

import gb.s_2;

import ta.r_2;

import ta.x_2;

import arrayutils.m_2;

public abstract class WalletCodeRequests {

	public static final String buildFindAllQuery(WalletCode wCode,
												 int pageNo,
												 int pageSize) {
		s_2.f(wCode, "wCode");
		// Fixed values are TUKA_ID "001", SHORI_KBN "0" and KENSU "9999". pageNo goes under
		// SELECT_JOKEN and pageSize under the SORT_JOKEN param.
		r_2[] pairs = new r_2[]{x_2.a(ParamKey.companion.getCardNo(), wCode.getValue()), x_2.a(ParamKey.companion.getTukaId(), "001"), x_2.a(ParamKey.companion.getShoriKbn(), "0"), x_2.a(ParamKey.SELECT_JOKEN, String.valueOf(pageNo)), x_2.a(ParamKey.KENSU, "9999"), x_2.a(ParamKey.companion.getSortJoken(), String.valueOf(pageSize))};
		return FormatUtilKt.joinNonNull(m_2.i(pairs));
	}

	public static final String buildFindByQCodeQuery(ValueCode qCode) {
		s_2.f(qCode, "qCode");
		// Lookup by value code sends only that code and TUKA_ID "001".
		r_2[] pairs = new r_2[]{x_2.a(ParamKey.VALUE_CD, qCode.getValue()), x_2.a(ParamKey.companion.getTukaId(), "001")};
		return FormatUtilKt.joinNonNull(m_2.i(pairs));
	}
}
