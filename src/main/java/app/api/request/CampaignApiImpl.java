/*
 * Sends campaign requests to PiApi. Each request carries the wallet code in an X-Wallet-Code
 * header built by CampaignRequests, and both arguments must be non-null.
 */
package app.api.request;

import app.belletix.api.PiApi;

import app.model.CampaignId;

import app.value.WalletCode;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignApiImpl implements CampaignDataStore {

	private final PiApi piApi;

	@Override
	public Single applyCampaign(WalletCode wallet,
											  CampaignId campaignId) {
		Intrinsics.checkNotNullParameter(wallet, "wallet");
		Intrinsics.checkNotNullParameter(campaignId, "campaignId");
		// The body is the campaignId query string, typed with PiApi's default media type.
		return piApi.entryCampaign(CampaignRequests.buildWalletHeaders(wallet), okhttp3.RequestBody.Companion.create(CampaignRequests.buildCampaignQuery(campaignId), PiApi.Companion.getDefaultOptions()));
	}

	@Override
	public Single fetchCampaign(WalletCode wallet) {
		Intrinsics.checkNotNullParameter(wallet, "wallet");
		// Fetching sends only the header, with no request body.
		return piApi.getCampaigns(CampaignRequests.buildWalletHeaders(wallet));
	}

	public CampaignApiImpl(PiApi piApi) {
		Intrinsics.checkNotNullParameter(piApi, "piApi");
		this.piApi = piApi;
	}
}
