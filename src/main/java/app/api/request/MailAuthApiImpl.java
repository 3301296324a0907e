/*
 * Implements MailAuthApi over PiApi: each call builds its form string with MailAuthParams, wraps
 * it in an OkHttp RequestBody with the default options, and sends it with an empty map.
 * requestMailAuth goes to piApi.requestMailAuth and registerMember goes to piApi.confirmMailAuth.
 */
package app.api.request;

import app.belletix.api.PiApi;
import app.model.Acceptance;
import app.model.NonRegisteredMailAddress;
import io.reactivex.Single;
import app.value.AuthCode;
import app.wallet.AuthPassword;
import app.value.PushDeviceToken;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class MailAuthApiImpl implements MailAuthApi {
    private final PiApi piApi;

    public MailAuthApiImpl(PiApi piApi) {
        Intrinsics.checkNotNullParameter(piApi, "piApi");
        this.piApi = piApi;
    }

    @Override
    public Single requestMailAuth(NonRegisteredMailAddress mailAddress) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        return piApi.requestMailAuth(MapsKt.emptyMap(),
                RequestBody.Companion.create(MailAuthParams.buildMailParams(mailAddress), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public Single registerMember(NonRegisteredMailAddress mailAddress, AuthCode authCode, AuthPassword passWord, PushDeviceToken pushDeviceToken, Acceptance acceptance) {
        Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
        Intrinsics.checkNotNullParameter(authCode, "authCode");
        Intrinsics.checkNotNullParameter(passWord, "passWord");
        Intrinsics.checkNotNullParameter(acceptance, "acceptance");
        // pushDeviceToken is the only argument not checked here; a null token is passed on and
        // becomes a null KAIIN_BIKO5 value in MailAuthParams.
        return piApi.confirmMailAuth(
                MapsKt.emptyMap(),
                RequestBody.Companion.create(MailAuthParams.buildMemberParams(mailAddress, authCode, passWord, pushDeviceToken, acceptance), PiApi.Companion.getDefaultOptions()));
    }
}
