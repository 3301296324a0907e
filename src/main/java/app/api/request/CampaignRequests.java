package app.api.request;

import app.error.FormatUtilKt;

import app.model.CampaignId;

import app.wallet.WalletCode;

import gb.s_2;

import ta.r_2;

import ta.x_2;

import arrayutils.h0_2;

import arrayutils.m_2;

import java.util.Map;

public abstract class CampaignRequests {
	public static final String buildCampaignQuery(CampaignId campaignId) {
		s_2.f(campaignId, "campaignId");
		// Sends a single pair whose key is the enum name "campaignId".
		return FormatUtilKt.joinNonNull(m_2.b(x_2.a(CampaignKey.campaignId, campaignId.getValue())));
	}

	public static final Map buildWalletHeaders(WalletCode wCode) {
		s_2.f(wCode, "wCode");
		// The returned map holds only this header.
		r_2 header = x_2.a("X-Wallet-Code", wCode.getValue());
		return h0_2.c(header);
	}
}
