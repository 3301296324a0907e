/*
 * Implements NotificationApi over PiApi, sending NotificationParams form strings as OkHttp
 * RequestBody objects with an empty map: topic calls go to piApi.findTopicDetail and boolean calls
 * to piApi.findTopicList.
 */
package app.api.request;

import app.belletix.api.PiApi;
import app.model.Topic;
import io.reactivex.Single;
import app.value.WalletCode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.RequestBody;

public final class NotificationApiImpl implements NotificationApi {
    private final PiApi piApi;

    public NotificationApiImpl(PiApi piApi) {
        Intrinsics.checkNotNullParameter(piApi, "piApi");
        this.piApi = piApi;
    }

    @Override
    public Single setNoticeTopic(WalletCode wallet, Topic baseTopic) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(baseTopic, "baseTopic");
        // Only the topic's id is sent, under OSIRASE_NO, beside the wallet's CARD_NO.
        return piApi.findTopicDetail(MapsKt.emptyMap(),
                RequestBody.Companion.create(NotificationParams.buildTopicParams(wallet, baseTopic), PiApi.Companion.getDefaultOptions()));
    }

    @Override
    public Single setNoticeTuti(WalletCode wallet, boolean value) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // The boolean reaches the server inverted through FlagConverter, together with
        // OSIRASE_TUTI_KENSU fixed at "99".
        return piApi.findTopicList(MapsKt.emptyMap(),
                RequestBody.Companion.create(NotificationParams.buildTutiParams(wallet, value), PiApi.Companion.getDefaultOptions()));
    }
}
