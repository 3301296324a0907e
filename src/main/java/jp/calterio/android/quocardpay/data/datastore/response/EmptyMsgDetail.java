/*
 * Zero-argument function that builds its text only when invoked. The text names an empty field by
 * name and row index, then gives the whole response's string form between brackets on its own
 * lines.
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyMsgDetail extends Lambda implements Function0 {
    final int $index;
    final String $name;
    final FindUsageHistoryResponse this$0;

    EmptyMsgDetail(String str, int i, FindUsageHistoryResponse findUsageHistoryResponse) {
        super(0);
        this.$name = str;
        this.$index = i;
        this.this$0 = findUsageHistoryResponse;
    }

    @Override
    public final String invoke() {
        return this.$name + "[" + this.$index + "] is Empty: detail = [\n" + this.this$0 + "\n]";
    }
}
