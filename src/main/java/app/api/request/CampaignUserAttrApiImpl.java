package app.api.request;

import app.belletix.api.PiApi;

import app.model.CampaignUserAttribute;

import app.wallet.WalletCode;

import g7.o_2;

import gb.s_2;

public final class CampaignUserAttrApiImpl implements CampaignUserDataStore {

	private final PiApi piApi;

	@Override
	public o_2 updateUserAttributes(WalletCode wallet,
												   CampaignUserAttribute campaignUserAttribute) {
		s_2.f(wallet, "wallet");
		s_2.f(campaignUserAttribute, "campaignUserAttribute");
		// Wallet code is a header; birth year, gender and postal code are the body query.
		return piApi.createCampaignUser(CampaignRequests.buildWalletHeaders(wallet), jc.c0_2.a.a(CampaignUserAttrRequests.buildUserAttrQuery(campaignUserAttribute), PiApi.companion.contentType()));
	}

	public CampaignUserAttrApiImpl(PiApi piApi) {
		s_2.f(piApi, "piApi");
		this.piApi = piApi;
	}
}
