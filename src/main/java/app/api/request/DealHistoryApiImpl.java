package app.api.request;

import app.belletix.api.PiApi;

import app.wallet.WalletCode;

import g7.o_2;

import gb.s_2;

import arrayutils.h0_2;

import java.util.Date;

public final class DealHistoryApiImpl implements DealDataStore {

	private final PiApi piApi;

	@Override
	public o_2 findDealHistories(WalletCode wCode,
												  Date date) {
		s_2.f(wCode, "wCode");
		// Both calls send the same query and differ only in endpoint. date may be null when the
		// default is used.
		return piApi.findUsageHistory(h0_2.e(), jc.c0_2.a.a(HistoryQueryBuilder.buildHistoryQuery(wCode, date), PiApi.companion.contentType()));
	}

	@Override
	public o_2 findDealHistoriesByDate(WalletCode wCode, Date date) {
		s_2.f(wCode, "wCode");
		return piApi.checkPayment(h0_2.e(), jc.c0_2.a.a(HistoryQueryBuilder.buildHistoryQuery(wCode, date), PiApi.companion.contentType()));
	}

	public DealHistoryApiImpl(PiApi piApi) {
		s_2.f(piApi, "piApi");
		this.piApi = piApi;
	}
}
