/*
 * Implements CardApi by turning each call into a form string from CardParams, wrapping it in an
 * OkHttp RequestBody with PiApi's default options, and passing it with an empty map as first
 * argument to one PiApi endpoint. No state is kept besides the injected PiApi. Every method checks
 * its non-null arguments first and returns PiApi's Single unchanged.
 */
package app.api.request;

import java.util.Date;

import app.belletix.api.PiApi;
import app.model.Acceptance;
import io.reactivex.Single;
import app.value.PushDeviceToken;
import app.value.WalletCode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class CardApiImpl implements CardApi {
    private final PiApi piApi;

    public CardApiImpl(PiApi piApi) {
        Intrinsics.checkNotNullParameter(piApi, "piApi");
        this.piApi = piApi;
    }

    @Override
    public Single getCardInfo(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // Sends buildCardMemoResetParams (CARD_NO plus an empty KAIIN_BIKO5) through
        // piApi.updateUser, so editing that builder changes what the server receives for
        // getCardInfo.
        return piApi.updateUser(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildCardMemoResetParams(wCode), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public Single registerCard(WalletCode wCode, Date today) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(today, "today");
        // Same endpoint as getCardInfo; only the body differs, carrying the fixed card fields and
        // today's date from buildCardRegistrationParams.
        return piApi.updateUser(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildCardRegistrationParams(wCode, today), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public Single updatePushToken(WalletCode wCode, PushDeviceToken pushDeviceToken) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(pushDeviceToken, "pushDeviceToken");
        return piApi.updateUser(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildPushTokenParams(wCode, pushDeviceToken), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public Single updateMailMagazine(WalletCode wCode, Acceptance acceptance) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(acceptance, "acceptance");
        return piApi.updateUser(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildMailMagazineParams(wCode, acceptance), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public Single removeCard(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        // Unlike the other methods, this goes through piApi.getUser, with a body holding only
        // CARD_NO.
        return piApi.getUser(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildCardIdParams(wCode), PiApi.Companion.getDefaultOptions()));
    }
}
