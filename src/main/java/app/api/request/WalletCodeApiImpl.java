package app.api.request;

import app.belletix.api.PiApi;

import app.model.ValueCode;

import app.wallet.WalletCode;

import g7.o_2;

import gb.s_2;

import arrayutils.h0_2;

/**
 * Unlike the campaign calls, both lookups put the wallet or value code in the body query and send
 * no wallet header.
 */
public final class WalletCodeApiImpl implements ValueCodeDataStore {

	private final PiApi piApi;

	@Override
	public o_2 findByQCode(ValueCode qCode) {
		s_2.f(qCode, "qCode");
		return piApi.findOneValue(h0_2.e(), jc.c0_2.a.a(WalletCodeRequests.buildFindByQCodeQuery(qCode), PiApi.companion.contentType()));
	}

	@Override
	public o_2 findAllByWalletCode(WalletCode wCode,
								   int pageNo,
								   int pageSize) {
		s_2.f(wCode, "wCode");
		// pageNo and pageSize are forwarded unchanged to the query builder.
		return piApi.findValues(h0_2.e(), jc.c0_2.a.a(WalletCodeRequests.buildFindAllQuery(wCode, pageNo, pageSize), PiApi.companion.contentType()));
	}

	public WalletCodeApiImpl(PiApi piApi) {
		s_2.f(piApi, "piApi");
		this.piApi = piApi;
	}
}
