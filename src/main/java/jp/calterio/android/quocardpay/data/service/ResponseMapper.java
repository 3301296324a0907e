/*
 * Maps a PiApiResponse into the four-part ResultTuple that ResultMapper takes apart. The parts are
 * the response, its label from SyoriStsLabel.fromCode of getSYORI_STS, then getERR_KOMOKU_MEI and
 * getSYOSAI_CD.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import r8.ResultTuple;

final class ResponseMapper extends Lambda implements Function1 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    ResponseMapper() {
        super(1);
    }

    public final ResultTuple toResultTuple(PiApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Keep this component order, because ResultMapper reads component1 to component4 as
        // response, label, error name and code.
        return new ResultTuple(
                response,
                SyoriStsLabel.Companion.fromCode(response.getSYORI_STS()),
                response.getERR_KOMOKU_MEI(),
                response.getSYOSAI_CD());
    }

    @Override
    public Object invoke(Object o) {
        return toResultTuple((PiApiResponse) o);
    }
}
