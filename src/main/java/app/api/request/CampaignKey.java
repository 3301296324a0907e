package app.api.request;

import app.error.Labeled;

/**
 * The constant's name is sent as the key, so its exact casing matters.
 */
enum CampaignKey implements Labeled {
	campaignId;

	private static final za.a_2 entries = za.b_2.a(values());

	@Override
	public String value() {
		return this.name();
	}
}
