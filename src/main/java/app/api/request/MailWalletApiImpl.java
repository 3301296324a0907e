/*
 * Implements MailWalletApi by building form strings with MailParams, wrapping each in an OkHttp
 * RequestBody with PiApi's default options, and calling PiApi with an empty map. Requests go to
 * piApi.requestMailUpdate and confirmations to piApi.confirmMailUpdate; nothing is kept between
 * the two calls.
 */
package app.api.request;

import app.belletix.api.PiApi;
import app.model.NonRegisteredMailAddress;
import io.reactivex.Single;
import app.value.AuthCode;
import app.value.WalletCode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class MailWalletApiImpl implements MailWalletApi {
    private final PiApi piApi;

    public MailWalletApiImpl(PiApi piApi) {
        Intrinsics.checkNotNullParameter(piApi, "piApi");
        this.piApi = piApi;
    }

    @Override
    public Single requestMailRegistration(NonRegisteredMailAddress mailAddress, WalletCode wCode) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        return piApi.requestMailUpdate(MapsKt.emptyMap(),
                RequestBody.Companion.create(MailParams.buildMailRegistrationParams(mailAddress, wCode), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public Single confirmMailRegistration(NonRegisteredMailAddress mailAddress, AuthCode authCode, WalletCode wCode) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // All three arguments are required; the wallet code travels under the shared CARD_NO key
        // next to the address and NINSYO_CODE.
        return piApi.confirmMailUpdate(MapsKt.emptyMap(),
                RequestBody.Companion.create(MailParams.buildMailAuthParams(mailAddress, authCode, wCode), PiApi.Companion.getDefaultOptions()));
    }
}
