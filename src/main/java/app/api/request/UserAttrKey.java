package app.api.request;

import app.error.Labeled;

/**
 * Names are sent as keys, so their camel-case spelling must stay.
 */
enum UserAttrKey implements Labeled {
	birthYear,
	gender,
	postalCode;

	private static final za.a_2 entries = za.b_2.a(values());

	@Override
	public String value() {
		return this.name();
	}
}
