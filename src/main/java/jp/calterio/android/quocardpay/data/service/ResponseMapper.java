package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.s_2;
import gb.t_2;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import r8.ResultTuple;

/**
 * Splits a PiApiResponse into response, status label, error item name and detail code. That order
 * is what ResultMapper destructures.
 */
final class ResponseMapper extends t_2 implements l_2 {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    ResponseMapper() {
        super(1);
    }

    public final ResultTuple toResultTuple(PiApiResponse response) {
        s_2.f(response, "response");
        // The label comes from the SYORI_STS code. Unknown codes depend on what fromCode returns.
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
