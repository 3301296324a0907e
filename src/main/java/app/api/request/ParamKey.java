/*
 * Keys for value-code queries. SELECT_JOKEN, KENSU and VALUE_CD send their own names through
 * value(). Four more keys are the CardParam constants SHORI_KBN, TUKA_ID, CARD_NO and SORT_JOKEN,
 * exposed by static getters and by the companion ParamKeys, which only forwards to those getters.
 */
package app.api.request;

import app.error.CardParam;

import app.error.Labeled;

public enum ParamKey implements Labeled {

	SELECT_JOKEN,
	KENSU,
	VALUE_CD,
	;

	public static final ParamKey.ParamKeys companion = new ParamKey.ParamKeys((kotlin.jvm.internal.DefaultConstructorMarker) null);
	private static final CardParam shoriKbn;
	private static final CardParam tukaId;
	private static final CardParam cardNo;
	private static final CardParam sortJoken;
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

	public static final CardParam getCardNo() {
		return cardNo;
	}

	public static final CardParam getSortJoken() {
		return sortJoken;
	}

	public static final class ParamKeys {
		public final CardParam getShoriKbn() {
			return ParamKey.getShoriKbn();
		}

		public final CardParam getTukaId() {
			return ParamKey.getTukaId();
		}

		public final CardParam getCardNo() {
			return ParamKey.getCardNo();
		}

		public final CardParam getSortJoken() {
			return ParamKey.getSortJoken();
		}

		private ParamKeys() {
		}

		public ParamKeys(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	static {
		// The CardParam aliases are assigned in this block, after the constants and the companion
		// exist. The getters read the fields when called, so they return these values once class
		// initialization has finished.
		shoriKbn = CardParam.SHORI_KBN;
		tukaId = CardParam.TUKA_ID;
		cardNo = CardParam.CARD_NO;
		sortJoken = CardParam.SORT_JOKEN;
	}
}
