package app.api.request;

import app.belletix.api.PiApi;

import app.model.CampaignId;

import app.wallet.WalletCode;

import g7.o_2;

import gb.s_2;

/**
 * The wallet travels as a header. Applying also sends the campaign id in the body, while fetching
 * sends no body.
 */
public final class CampaignApiImpl implements CampaignDataStore {

	private final PiApi piApi;

	@Override
	public o_2 applyCampaign(WalletCode wallet,
											  CampaignId campaignId) {
		s_2.f(wallet, "wallet");
		s_2.f(campaignId, "campaignId");
		return piApi.entryCampaign(CampaignRequests.buildWalletHeaders(wallet), jc.c0_2.a.a(CampaignRequests.buildCampaignQuery(campaignId), PiApi.companion.contentType()));
	}

	@Override
	public o_2 fetchCampaign(WalletCode wallet) {
		s_2.f(wallet, "wallet");
		return piApi.getCampaigns(CampaignRequests.buildWalletHeaders(wallet));
	}

	public CampaignApiImpl(PiApi piApi) {
		s_2.f(piApi, "piApi");
		this.piApi = piApi;
	}
}
