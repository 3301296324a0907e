package app.api.request;

import app.model.CampaignUserAttribute;

import app.wallet.WalletCode;

import g7.o_2;

public interface CampaignUserDataStore {

	/**
	 * The wallet goes as a header, and the attributes go in the body.
	 */
	o_2 updateUserAttributes(WalletCode wallet,
															CampaignUserAttribute campaignUserAttribute);

}
