/*
 * Builds the token request query from three key/value pairs in fixed order: the kind's enum name,
 * the wallet code, then the password. The pairs are joined by FormatUtilKt.joinNonNull.
 */
package app.api.request;

import app.error.FormatUtilKt;

import app.wallet.AuthPassword;

import app.value.WalletCode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public abstract class AuthRequests {

	public static final String buildAuthQuery(ResultCode kind,
											  WalletCode wCode,
											  AuthPassword password) {
		Intrinsics.checkNotNullParameter(kind, "kind");
		// A missing wallet code or password is sent as an empty value.
		String walletCode = wCode != null ? wCode.getValue() : null;
		String passwordValue = password != null ? password.getValue() : null;
		// For example, kind A0001 with no wallet code gives the pairs (AT_KIND, "A0001"), (the
		// card-number key, "") and (NINSYO_PASSWD, the password).
		Pair[] pairs = new Pair[]{TuplesKt.to(AuthRequestKey.AT_KIND, kind.name()), TuplesKt.to(AuthRequestKey.accessor.getCardNoKey(), walletCode != null ? walletCode : ""), TuplesKt.to(AuthRequestKey.NINSYO_PASSWD, passwordValue != null ? passwordValue : "")};
		return FormatUtilKt.joinNonNull(CollectionsKt.listOf(pairs));
	}
}
