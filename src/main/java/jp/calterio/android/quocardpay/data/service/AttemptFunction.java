/*
 * Runs one numbered attempt for RetryInterceptor.executeWithRetry and reports it as Success,
 * Failure or Cancel.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;

final class AttemptFunction extends Lambda implements Function1 {
    final kotlin.jvm.functions.Function0 preCheck;
    final Function1 process;
    final ObjectRef errorRef;
    final Function1 errorCheck;

    AttemptFunction(kotlin.jvm.functions.Function0 preCheck, Function1 process, ObjectRef errorRef, Function1 errorCheck) {
        super(1);
        this.preCheck = preCheck;
        this.process = process;
        this.errorRef = errorRef;
        this.errorCheck = errorCheck;
    }

    /**
     * preCheck runs first, so an exception from it counts like one from process. errorRef is
     * shared with executeWithRetry, which throws the stored error after a cancel or after the last
     * attempt.
     */
    public final RetryInterceptor.Result attempt(int attempt) {
        try {
            preCheck.invoke();
            return new RetryInterceptor.Result.Success(process.invoke(attempt));
        } catch (Exception error) {
            errorRef.element = error;
            try {
                // errorCheck decides whether to retry. If it returns normally the result is
                // Failure and the loop continues; if it throws the result is Cancel. Only
                // Exception is caught, so an Error leaves the retry loop at once.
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
