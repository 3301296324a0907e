/*
 * Sends a user's campaign attributes. The query from CampaignUserAttrRequests.buildUserAttrQuery
 * is posted to PiApi.createCampaignUser, with the X-Wallet-Code header from
 * CampaignRequests.buildWalletHeaders and PiApi's default media type on the body. Both arguments
 * must be non-null.
 */
package app.api.request;

import app.belletix.api.PiApi;

import app.model.CampaignUserAttribute;

import app.value.WalletCode;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignUserAttrApiImpl implements CampaignUserDataStore {

	private final PiApi piApi;

	@Override
	public Single updateUserAttributes(WalletCode wallet,
												   CampaignUserAttribute campaignUserAttribute) {
		Intrinsics.checkNotNullParameter(wallet, "wallet");
		Intrinsics.checkNotNullParameter(campaignUserAttribute, "campaignUserAttribute");
		return piApi.createCampaignUser(CampaignRequests.buildWalletHeaders(wallet), okhttp3.RequestBody.Companion.create(CampaignUserAttrRequests.buildUserAttrQuery(campaignUserAttribute), PiApi.Companion.getDefaultOptions()));
	}

	public CampaignUserAttrApiImpl(PiApi piApi) {
		Intrinsics.checkNotNullParameter(piApi, "piApi");
		this.piApi = piApi;
	}
}
