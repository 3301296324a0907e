/*
 * value() returns the constant's name, so "campaignId" itself is the key sent in campaign queries.
 */
package app.api.request;

import app.error.Labeled;

enum CampaignKey implements Labeled {
	campaignId;

	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@Override
	public String value() {
		return this.name();
	}
}
