package app.api.request;

import app.model.CampaignId;

import app.wallet.WalletCode;

import g7.o_2;

public interface CampaignDataStore {

	/**
	 * The implementation sends the wallet code as an X-Wallet-Code header, not in the body.
	 */
	o_2 applyCampaign(WalletCode wallet,
											 CampaignId campaignId);

	o_2 fetchCampaign(WalletCode wallet);

}
