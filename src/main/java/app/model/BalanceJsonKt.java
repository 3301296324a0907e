/*
 * Turns a QuoValue into a labelled charge record and renders that record's payload as a small JSON
 * string. toCharge filters the value and wraps it with its tag, and toJson reads balance, title
 * and tag back out of the resulting NegativeQuoValueData.
 */
package app.model;

import app.entity.QuoValueEntity;

public abstract class BalanceJsonKt {
    public static final String toJson(NegativeQuoValueData $this$toJson) {
        return buildJson($this$toJson);
    }

    // 対象ステータスで残高がマイナスの場合のみ生成し、それ以外はnull
    public static final QuoValueLabelled toCharge(QuoValue $this$toCharge, Object tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$toCharge, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        return kotlin.jvm.internal.Intrinsics.areEqual($this$toCharge.getStatus(), QuoValueEntity.Status.Pending.INSTANCE) && $this$toCharge.getBalance() < 0L ? new QuoValueLabelled(toPayload($this$toCharge, tag), null, 2, null) : null;
    }

    private static final NegativeQuoValueData toPayload(QuoValue $this$toPayload, Object tag) {
        return new NegativeQuoValueData($this$toPayload, tag);
    }

    private static final String buildJson(NegativeQuoValueData $this$buildJson) {
        long amount = $this$buildJson.getQuoValue().getBalance();
        final String title = $this$buildJson.getQuoValue().getTitle();
        Object tag = $this$buildJson.getTag();
        // Values are concatenated into a fixed template, and the balance is written as a quoted
        // string. For example, balance -500, title A and tag t give
        // {"balance":"-500","title":"A","tag":"t"}.
        return "{\"balance\":\"" + amount + "\",\"title\":\"" + title + "\",\"tag\":\"" + tag + "\"}";
    }

}
