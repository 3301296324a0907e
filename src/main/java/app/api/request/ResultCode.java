/*
 * Kinds of token request. AuthRequests sends the constant's name, such as "A0004", as the AT_KIND
 * value, so the names themselves go into the query.
 */
package app.api.request;

public enum ResultCode {
	A0001,
	A0002,
	A0004,
	A0005,
	A0006,
	;

	public static final ResultCode.Companion companion = new ResultCode.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

	public static final class Companion {

		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
