/*
 * Builds the same four-part ResultTuple as ResponseMapper, but for toSimpleApiResult. It holds the
 * response, the label from SyoriStsLabel.fromCode of getSYORI_STS, then getERR_KOMOKU_MEI and
 * getSYOSAI_CD, and SimpleResultMapper reads the components in that order.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import r8.ResultTuple;

final class SimpleResponseMapper extends Lambda implements Function1 {
    public static final SimpleResponseMapper INSTANCE = new SimpleResponseMapper();

    SimpleResponseMapper() {
        super(1);
    }

    public final ResultTuple toLabeledResponse(PiApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return new ResultTuple(
                response,
                SyoriStsLabel.Companion.fromCode(response.getSYORI_STS()),
                response.getERR_KOMOKU_MEI(),
                response.getSYOSAI_CD());
    }

    @Override
    public Object invoke(Object o) {
        return toLabeledResponse((PiApiResponse) o);
    }
}
