package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import g7.o_2;
import g7.s_2;

import gb.t_2;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import app.auth.SyoriStsException;

import r8.ResultTuple;

/**
 * Simple variant of ResultMapper. Every non-success label becomes a SyoriStsException, with no
 * special response types.
 */
final class SimpleResultMapper extends t_2 implements l_2 {
    public static final SimpleResultMapper INSTANCE = new SimpleResultMapper();

    SimpleResultMapper() {
        super(1);
    }

    public final s_2 toSimpleSingle(ResultTuple tuple) {
        gb.s_2.f(tuple, "<name for destructuring parameter 0>");
        PiApiResponse response = (PiApiResponse) tuple.component1();
        SyoriStsLabel label = (SyoriStsLabel) tuple.component2();
        String errorName = (String) tuple.component3();
        String code = (String) tuple.component4();

        o_2<PiApiResponse> result;
        if (gb.s_2.a(label, SyoriStsLabel.Success.INSTANCE)) {
            result = o_2.k(response);
        } else {
            SyoriStsException ex;
            // The mail address format code is relabelled InvalidMailAddress. Other invalid
            // requests carry "label:name[code]", and every other label carries "label:code".
            if (gb.s_2.a(label, SyoriStsLabel.InvalidRequest.INSTANCE)) {
                if (gb.s_2.a(code, SyoriStsLabel.Codes.DetailCode.MailAddressFormat.getCode())) {
                    ex = new SyoriStsException(SyoriStsLabel.InvalidMailAddress.INSTANCE, "" + SyoriStsLabel.InvalidMailAddress.INSTANCE + ":" + code);
                } else {
                    ex = new SyoriStsException(label, "" + label + ":" + errorName + "[" + code + "]");
                }
            } else {
                ex = new SyoriStsException(label, "" + label + ":" + code);
            }
            result = o_2.g(ex);
        }
        return result;
    }

    @Override
    public Object invoke(Object o) {
        return toSimpleSingle((ResultTuple) o);
    }
}
