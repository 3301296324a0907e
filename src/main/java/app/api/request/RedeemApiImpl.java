package app.api.request;

import app.belletix.api.PiApi;

import app.error.FormatUtilKt;

import app.model.ValueCode;

import app.wallet.WalletCode;

import g7.o_2;

import gb.s_2;

import ta.r_2;

import ta.x_2;

import arrayutils.h0_2;

import arrayutils.m_2;

import java.util.Map;

/**
 * The charge sends four fields in fixed order: value code, card number, SHORI_KBN "01" and TUKA_ID
 * "001".
 */
public final class RedeemApiImpl implements WalletDataStore {

	private final PiApi piApi;

	@Override
	public o_2 redeem(ValueCode qCode,
					  WalletCode wCode) {
		s_2.f(qCode, "qCode");
		s_2.f(wCode, "wCode");
		PiApi api = piApi;
		Map headers = h0_2.e();
		jc.c0_2.a_2 bodyFactory = jc.c0_2.a;
		// SHORI_KBN is "01" here, while the find-all query sends "0". Each call keeps its own
		// value.
		r_2[] pairs = new r_2[]{x_2.a(RequestKey.IDOMOTO_VALUE_CD, qCode.getValue()), x_2.a(RequestKey.IDOSAKI_CARD_NO, wCode.getValue()), x_2.a(RequestKey.companion.getShoriKbn(), "01"), x_2.a(RequestKey.companion.getTukaId(), "001")};
		String query = FormatUtilKt.joinNonNull(m_2.i(pairs));
		return api.walletCharge(headers, bodyFactory.a(query, PiApi.companion.contentType()));
	}

	public RedeemApiImpl(PiApi piApi) {
		s_2.f(piApi, "piApi");
		this.piApi = piApi;
	}
}
