/*
 * Declares value-code lookups, either by code or by wallet code with paging.
 */
package app.api.request;

import app.model.QuoValueCode;

import app.value.WalletCode;

import io.reactivex.Single;

public interface ValueCodeDataStore {

	Single findByQCode(QuoValueCode qCode);

	Single findAllByWalletCode(WalletCode wCode,
								 int pageNo,
								 int pageSize);


	static abstract class Defaults {

		public static Single findAllByWalletCode$default(ValueCodeDataStore store,
																		 WalletCode wCode, int pageNo, int pageSize, int mask, Object handler) {
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findAllByWalletCode");
			} else {
				// Kotlin default-argument bridge: mask bit value 2 resets pageNo and bit value 4
				// resets pageSize, both to 1, so mask 6 calls findAllByWalletCode(wCode, 1, 1). A
				// non-null handler is refused.
				if ((mask & 2) != 0) {
					pageNo = 1;
				}

				if ((mask & 4) != 0) {
					pageSize = 1;
				}

				return store.findAllByWalletCode(wCode, pageNo, pageSize);
			}
		}
	}
}
