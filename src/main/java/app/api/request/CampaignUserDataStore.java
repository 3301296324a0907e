/*
 * Declares sending a wallet's campaign user attributes, with the outcome delivered as a Single.
 */
package app.api.request;

import app.model.CampaignUserAttribute;

import app.value.WalletCode;

import io.reactivex.Single;

public interface CampaignUserDataStore {

	Single updateUserAttributes(WalletCode wallet,
															CampaignUserAttribute campaignUserAttribute);

}
