package app.api.request;

import java.util.Date;

import app.api.PiApi;
import app.model.Acceptance;
import app.result.ApiResult;
import app.value.PushDeviceToken;
import app.value.WalletCode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

/**
 * All calls except removeCard go to the same postCardRequest endpoint; only the body tells them
 * apart.
 */
public final class CardApiImpl implements CardApi {
    private final PiApi piApi;

    public CardApiImpl(PiApi piApi) {
        Intrinsics.checkNotNullParameter(piApi, "piApi");
        this.piApi = piApi;
    }

    @Override
    public ApiResult getCardInfo(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        return piApi.postCardRequest(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildCardMemoResetParams(wCode), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public ApiResult registerCard(WalletCode wCode, Date today) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(today, "today");
        return piApi.postCardRequest(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildCardRegistrationParams(wCode, today), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public ApiResult updatePushToken(WalletCode wCode, PushDeviceToken pushDeviceToken) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(pushDeviceToken, "pushDeviceToken");
        return piApi.postCardRequest(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildPushTokenParams(wCode, pushDeviceToken), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public ApiResult updateMailMagazine(WalletCode wCode, Acceptance acceptance) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        Intrinsics.checkNotNullParameter(acceptance, "acceptance");
        return piApi.postCardRequest(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildMailMagazineParams(wCode, acceptance), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public ApiResult removeCard(WalletCode wCode) {
        Intrinsics.checkNotNullParameter(wCode, "wCode");
        return piApi.postCardRemoval(MapsKt.emptyMap(),
                RequestBody.Companion.create(CardParams.buildCardIdParams(wCode), PiApi.Companion.getDefaultOptions()));
    }
}
