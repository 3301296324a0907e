package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.g0_2;
import gb.t_2;

/**
 * One attempt: runs preCheck and then process. Any exception is recorded in errorRef, and
 * errorCheck decides whether the attempt is a Cancel or a retryable Failure.
 */
final class AttemptFunction extends t_2 implements l_2 {
    final fb.a_2 preCheck;
    final l_2 process;
    final g0_2 errorRef;
    final l_2 errorCheck;

    AttemptFunction(fb.a_2 preCheck, l_2 process, g0_2 errorRef, l_2 errorCheck) {
        super(1);
        this.preCheck = preCheck;
        this.process = process;
        this.errorRef = errorRef;
        this.errorCheck = errorCheck;
    }

    public final RetryInterceptor.Result attempt(int attempt) {
        try {
            preCheck.invoke();
            return new RetryInterceptor.Result.Success(process.invoke(attempt));
        } catch (Exception error) {
            errorRef.e = error;
            try {
                // errorCheck signals a cancel by throwing. Returning normally means the error may
                // be retried.
                errorCheck.invoke(error);
            } catch (Exception cancelError) {
                return new RetryInterceptor.Result.Cancel(cancelError);
            }
            return new RetryInterceptor.Result.Failure(error);
        }
    }

    @Override
    public Object invoke(Object obj) {
        return attempt(((Number) obj).intValue());
    }
}
