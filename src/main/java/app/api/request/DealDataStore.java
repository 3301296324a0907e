/*
 * Declares two deal-history lookups, each keyed by a wallet code and a date.
 */
package app.api.request;

import app.value.WalletCode;

import io.reactivex.Single;

import java.util.Date;

public interface DealDataStore {

	Single findDealHistories(WalletCode wCode,
											 Date date);

	Single findDealHistoriesByDate(WalletCode wCode,
													Date date);

	static abstract class Defaults {

		public static Single findDealHistories$default(DealDataStore store,
																		   WalletCode wCode, Date date, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findDealHistories");
			} else {
				// Kotlin default-argument bridge: mask bit value 2 marks date as omitted, so mask
				// 2 calls findDealHistories(wCode, null). A non-null handler is refused.
				if ((mask & 2) != 0) {
					date = null;
				}

				return store.findDealHistories(wCode, date);
			}
		}
	}
}
