/*
 * Turns a CampaignUserAttribute into a query string of three pairs keyed by UserAttrKey, in this
 * order: birthYear, gender, postalCode.
 */
package app.api.request;

import app.error.FormatUtilKt;

import app.model.CampaignUserAttribute;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public abstract class CampaignUserAttrRequests {
	public static final String buildUserAttrQuery(CampaignUserAttribute campaignUserAttribute) {
		Intrinsics.checkNotNullParameter(campaignUserAttribute, "campaignUserAttribute");
		// The birth year is turned into text with String.valueOf, so 1990 becomes "1990". Gender
		// is sent as its enum name.
		Pair[] pairs = new Pair[]{TuplesKt.to(UserAttrKey.birthYear, String.valueOf(campaignUserAttribute.getBirthYear().getValue())), TuplesKt.to(UserAttrKey.gender, campaignUserAttribute.getGenderAnswer().name()), TuplesKt.to(UserAttrKey.postalCode, campaignUserAttribute.getPostalCode().getValue())};
		return FormatUtilKt.joinNonNull(CollectionsKt.listOf(pairs));
	}
}
