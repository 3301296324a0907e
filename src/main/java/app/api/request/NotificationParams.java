/*
 * Builds the notification form strings; each starts with the shared CARD_NO key taken from the
 * wallet code and is joined by joinNonNull.
 */
package app.api.request;

import app.error.FormatUtilKt;
import app.model.Topic;
import app.value.WalletCode;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationParams {
    private NotificationParams() {
    }

    public static String buildTopicParams(WalletCode wallet, Topic baseTopic) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(baseTopic, "baseTopic");
        // getTopicId() is sent as is under OSIRASE_NO.
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(
                TuplesKt.to(NotificationRequestKey.accessor.getCardNoKey(), wallet.getValue()),
                TuplesKt.to(NotificationRequestKey.OSIRASE_NO, baseTopic.getTopicId())));
    }

    public static String buildTutiParams(WalletCode wallet, boolean value) {
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // Example: value=true yields OSIRASE_TUTI_JOKEN "0" through FlagConverter, and false
        // yields "1"; OSIRASE_TUTI_KENSU is always "99".
        return FormatUtilKt.joinNonNull(CollectionsKt.listOf(
                TuplesKt.to(NotificationRequestKey.accessor.getCardNoKey(), wallet.getValue()),
                TuplesKt.to(NotificationRequestKey.OSIRASE_TUTI_JOKEN, FlagConverter.instance.toFlag(value)),
                TuplesKt.to(NotificationRequestKey.OSIRASE_TUTI_KENSU, "99")));
    }
}
