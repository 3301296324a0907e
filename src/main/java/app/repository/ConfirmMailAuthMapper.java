/*
 * Maps a mail-auth confirmation response to its entity's wallet code; registerMailAddress applies
 * the shared instance.
 */
package app.repository;

import app.value.WalletCode;
import jp.calterio.android.quocardpay.data.datastore.response.ConfirmMailAuthResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmMailAuthMapper extends Lambda implements Function1 {
    public static final ConfirmMailAuthMapper instance = new ConfirmMailAuthMapper();

    ConfirmMailAuthMapper() {
        super(1);
    }

    public final WalletCode invoke(ConfirmMailAuthResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toEntity().getWalletCode();
    }

    @Override
    public Object invoke(Object o) {
        // Casts before delegating, so input of any other type throws ClassCastException.
        return invoke((ConfirmMailAuthResponse) o);
    }
}
