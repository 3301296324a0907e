/*
 * Query keys for campaign user attributes. value() returns the constant name, so the names are
 * sent exactly as written.
 */
package app.api.request;

import app.error.Labeled;

enum UserAttrKey implements Labeled {
	birthYear,
	gender,
	postalCode;

	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@Override
	public String value() {
		return this.name();
	}
}
