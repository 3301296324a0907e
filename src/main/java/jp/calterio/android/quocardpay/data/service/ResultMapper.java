/*
 * Final step of toApiResult: it reads the label of a ResultTuple and either passes the response on
 * or turns it into a failed Single. Generic failures become a SyoriStatusException whose message
 * is built from the label, the error name and the code. Three labels instead ask the response for
 * its own exception, through an interface the response must implement.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.internal.Lambda;

import jp.calterio.android.quocardpay.data.datastore.response.HasAuthenticationLockedError;
import jp.calterio.android.quocardpay.data.datastore.response.HasEntryCampaignError;
import jp.calterio.android.quocardpay.data.datastore.response.HasFetusValueCodeError;
import jp.calterio.android.quocardpay.data.datastore.response.PiApiResponse;

import app.belletix.api.SyoriStatusException;

import r8.ResultTuple;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel.Companion.ErrorCodeKind;

final class ResultMapper extends Lambda implements Function1 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    ResultMapper() {
        super(1);
    }

    public final SingleSource toSingleResult(ResultTuple tuple) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tuple, "<name for destructuring parameter 0>");
        PiApiResponse response = (PiApiResponse) tuple.component1();
        SyoriStsLabel label = (SyoriStsLabel) tuple.component2();
        String errorName = (String) tuple.component3();
        String code = (String) tuple.component4();

        Single<PiApiResponse> result;
        // Labels are matched top down with equals against each SyoriStsLabel case's INSTANCE. Any
        // label not listed falls to the last branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(label, SyoriStsLabel.Success.INSTANCE)) {
            result = Single.just(response);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(label, SyoriStsLabel.InvalidRequest.INSTANCE)) {
            SyoriStatusException ex;
            // An InvalidRequest whose code equals the MailAddressFormat code is reported under the
            // InvalidMailAddress label, with message label:code. Other InvalidRequest codes keep
            // the error name as well: errorName NAME and code E1 give <label>:NAME[E1].
            if (kotlin.jvm.internal.Intrinsics.areEqual(code, ErrorCodeKind.MailAddressFormat.getCode())) {
                ex = new SyoriStatusException(SyoriStsLabel.InvalidMailAddress.INSTANCE, "" + SyoriStsLabel.InvalidMailAddress.INSTANCE + ":" + code);
            } else {
                ex = new SyoriStatusException(label, "" + label + ":" + errorName + "[" + code + "]");
            }
            result = Single.error(ex);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(label, SyoriStsLabel.FetusValueCode.INSTANCE)) {
            // If the response lacks the matching interface, this IllegalArgumentException is
            // thrown inside the flatMap function. RxJava passes it on as the stream's error
            // instead of a SyoriStatusException.
            if (!(response instanceof HasFetusValueCodeError)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            result = Single.error(((HasFetusValueCodeError) response).toException());
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(label, SyoriStsLabel.EntryCampaignError.INSTANCE)) {
            if (!(response instanceof HasEntryCampaignError)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            result = Single.error(((HasEntryCampaignError) response).toException());
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(label, SyoriStsLabel.AuthenticationLocked.INSTANCE)) {
            if (!(response instanceof HasAuthenticationLockedError)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
            result = Single.error(((HasAuthenticationLockedError) response).toException());
        } else {
            // Other labels carry only the code; for example, code E2 gives <label>:E2.
            result = Single.error(new SyoriStatusException(label, "" + label + ":" + code));
        }
        return result;
    }

    @Override
    public Object invoke(Object o) {
        return toSingleResult((ResultTuple) o);
    }
}
