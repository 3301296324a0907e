/*
 * Final step of toSimpleApiResult: a Success label passes the response on, and every other label
 * becomes a failed Single carrying a SyoriStatusException. Unlike ResultMapper, it has no
 * response-specific exceptions, so the response never needs to implement an error interface.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import app.belletix.api.SyoriStatusException;

import r8.ResultTuple;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel.Companion.ErrorCodeKind;

final class SimpleResultMapper extends Lambda implements Function1 {
    public static final SimpleResultMapper INSTANCE = new SimpleResultMapper();

    SimpleResultMapper() {
        super(1);
    }

    public final SingleSource toSimpleSingle(ResultTuple tuple) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tuple, "<name for destructuring parameter 0>");
        PiApiResponse response = (PiApiResponse) tuple.component1();
        SyoriStsLabel label = (SyoriStsLabel) tuple.component2();
        String errorName = (String) tuple.component3();
        String code = (String) tuple.component4();

        Single<PiApiResponse> result;
        if (kotlin.jvm.internal.Intrinsics.areEqual(label, SyoriStsLabel.Success.INSTANCE)) {
            result = Single.just(response);
        } else {
            SyoriStatusException ex;
            if (kotlin.jvm.internal.Intrinsics.areEqual(label, SyoriStsLabel.InvalidRequest.INSTANCE)) {
                // The mail address format code is relabelled InvalidMailAddress with message
                // label:code; for example, code E1 gives <label>:E1. Other InvalidRequest codes
                // also carry the error name, as <label>:NAME[E1].
                if (kotlin.jvm.internal.Intrinsics.areEqual(code, ErrorCodeKind.MailAddressFormat.getCode())) {
                    ex = new SyoriStatusException(SyoriStsLabel.InvalidMailAddress.INSTANCE, "" + SyoriStsLabel.InvalidMailAddress.INSTANCE + ":" + code);
                } else {
                    ex = new SyoriStatusException(label, "" + label + ":" + errorName + "[" + code + "]");
                }
            } else {
                // All remaining labels, including the three that ResultMapper treats specially,
                // get only the code in the message.
                ex = new SyoriStatusException(label, "" + label + ":" + code);
            }
            result = Single.error(ex);
        }
        return result;
    }

    @Override
    public Object invoke(Object o) {
        return toSimpleSingle((ResultTuple) o);
    }
}
