/*
 * Builds the parts of campaign requests. One method makes a one-pair query string keyed by
 * CampaignKey.campaignId. The other makes a one-entry header map that sends the wallet code as
 * X-Wallet-Code. Both reject null arguments.
 */
package app.api.request;

import app.error.FormatUtilKt;

import app.model.CampaignId;

import app.value.WalletCode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import java.util.Map;

public abstract class CampaignRequests {
	public static final String buildCampaignQuery(CampaignId campaignId) {
		Intrinsics.checkNotNullParameter(campaignId, "campaignId");
		return FormatUtilKt.joinNonNull(CollectionsKt.listOf(TuplesKt.to(CampaignKey.campaignId, campaignId.getValue())));
	}

	public static final Map buildWalletHeaders(WalletCode wCode) {
		Intrinsics.checkNotNullParameter(wCode, "wCode");
		Pair header = TuplesKt.to("X-Wallet-Code", wCode.getValue());
		return MapsKt.mapOf(header);
	}
}
