/*
 * Declares applying a wallet to a campaign and fetching a wallet's campaigns, each returned as a
 * Single.
 */
package app.api.request;

import app.model.CampaignId;

import app.value.WalletCode;

import io.reactivex.Single;

public interface CampaignDataStore {

	Single applyCampaign(WalletCode wallet,
											 CampaignId campaignId);

	Single fetchCampaign(WalletCode wallet);

}
