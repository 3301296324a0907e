/*
 * Reads values from the remote-config data store: a card image link chosen by riyoKanouKmtTrCd,
 * and a launch message that is debug-logged and bounded by a timeout.
 */
package app.repository;

import app.api.request.RemoteConfigApi;
import app.gateway.RemoteConfigGateway;
import io.reactivex.Single;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigRepository implements RemoteConfigGateway {
    private final RemoteConfigApi remoteConfigDataStore;

    public RemoteConfigRepository(RemoteConfigApi remoteConfigDataStore) {
        Intrinsics.checkNotNullParameter(remoteConfigDataStore, "remoteConfigDataStore");
        this.remoteConfigDataStore = remoteConfigDataStore;
    }

    @Override
    public URL getImageUrl(String riyoKanouKmtTrCd) {
        Intrinsics.checkNotNullParameter(riyoKanouKmtTrCd, "riyoKanouKmtTrCd");
        return this.remoteConfigDataStore.getLimitedCardLink(riyoKanouKmtTrCd);
    }

    @Override
    public Single getLaunchMessage() {
        // The 10-second timeout starts at subscription; if observeMessage has not emitted by then,
        // the Single fails with a TimeoutException instead of waiting.
        Single message = this.remoteConfigDataStore.observeMessage().map(o -> applyMapper(LaunchMessageLogger.instance, o)).timeout(10L, TimeUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(message, "timeout(...)");
        return message;
    }

    private static final String applyMapper(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (String) tmp0.invoke(p0);
    }
}
