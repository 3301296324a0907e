/*
 * Keys for the redeem query. IDOMOTO_VALUE_CD and IDOSAKI_CARD_NO send their own names through
 * value(). shoriKbn and tukaId are the CardParam constants SHORI_KBN and TUKA_ID, reached through
 * static getters or the forwarding companion RequestKeys, as RedeemApiImpl does.
 */
package app.api.request;

import app.error.CardParam;

import app.error.Labeled;

public enum RequestKey implements Labeled {

	IDOMOTO_VALUE_CD,
	IDOSAKI_CARD_NO,
	;

	public static final RequestKey.RequestKeys companion = new RequestKey.RequestKeys((kotlin.jvm.internal.DefaultConstructorMarker) null);
	private static final CardParam shoriKbn;
	private static final CardParam tukaId;
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@Override
	public String value() {
		return this.name();
	}

	public static final CardParam getShoriKbn() {
		return shoriKbn;
	}

	public static final CardParam getTukaId() {
		return tukaId;
	}

	public static final class RequestKeys {

		public final CardParam getShoriKbn() {
			return RequestKey.getShoriKbn();
		}

		public final CardParam getTukaId() {
			return RequestKey.getTukaId();
		}

		private RequestKeys() {
		}

		public RequestKeys(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	static {
		// Assigned after the constants and the companion are created; the getters read the fields
		// when called.
		shoriKbn = CardParam.SHORI_KBN;
		tukaId = CardParam.TUKA_ID;
	}
}
