package app.api.request;

import app.error.FormatUtilKt;

import app.model.CampaignUserAttribute;

import gb.s_2;

import ta.r_2;

import ta.x_2;

import arrayutils.m_2;

public abstract class CampaignUserAttrRequests {
	public static final String buildUserAttrQuery(CampaignUserAttribute campaignUserAttribute) {
		s_2.f(campaignUserAttribute, "campaignUserAttribute");
		// Birth year is sent as a decimal string and gender by its enum name(), so renaming a
		// gender constant changes the sent value.
		r_2[] pairs = new r_2[]{x_2.a(UserAttrKey.birthYear, String.valueOf(campaignUserAttribute.getBirthYear().getValue())), x_2.a(UserAttrKey.gender, campaignUserAttribute.getGenderAnswer().name()), x_2.a(UserAttrKey.postalCode, campaignUserAttribute.getPostalCode().getValue())};
		return FormatUtilKt.joinNonNull(m_2.i(pairs));
	}
}
