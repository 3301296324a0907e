/*
 * Second step of the curried empty-field message: holds a row index and the owning response. Given
 * a non-null field name, it returns an EmptyMsgDetail that produces the message text only when
 * that function is invoked.
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyMsgNameCheck extends Lambda implements Function1 {
    final int index;
    final FindUsageHistoryResponse outer;

    public final Function0 invoke(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new EmptyMsgDetail(name, this.index, this.outer);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }

    EmptyMsgNameCheck(int i, FindUsageHistoryResponse findUsageHistoryResponse) {
        super(1);
        this.index = i;
        this.outer = findUsageHistoryResponse;
    }
}
