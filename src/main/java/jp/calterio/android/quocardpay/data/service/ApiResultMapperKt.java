/*
 * Turns an RxJava Single of API responses into one that either yields the response or fails with
 * an app exception. toApiResult and toSimpleApiResult chain three singleton function objects in
 * the same order: a handler for upstream errors, a mapper from the response to a four-part
 * ResultTuple, and a result mapper that turns the tuple's status label into success or a
 * SyoriStatusException. toAppError and toFailure both unwrap the cause of a generic wrapper before
 * building an ApiException from NetworkErrorType's classification. toFailure also lets
 * AppException and app.auth.ApiException escape by throwing.
 */
package jp.calterio.android.quocardpay.data.service;

import retrofit2.HttpException;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.simpleframework.xml.core.ValueRequiredException;

import app.model.AppException;
import app.belletix.api.ApiException;


import r8.ResultTuple;

public abstract class ApiResultMapperKt {
    public static final Single toApiResult(Single source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Function1 errorMapper = ErrorConverter.INSTANCE;
        Function1 responseMapper = ResponseMapper.INSTANCE;
        // onErrorResumeNext comes first, so it only sees failures of source. Errors raised later
        // by the mappers reach the subscriber without going through ErrorConverter, such as the
        // SyoriStatusException from ResultMapper or a ClassCastException when an item is not a
        // PiApiResponse.
        Single result = source
                .onErrorResumeNext(value -> applyErrorMapper(errorMapper, value))
                .map(value -> applyResponseMapper(responseMapper, value))
                .flatMap(value -> applyResultMapper(ResultMapper.INSTANCE, value));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    /**
     * 簡易版: 通信エラーは LabelException、成功以外の処理結果は SyoriStsException のエラーにする。
     */
    public static final Single toSimpleApiResult(Single observeBase) {
        Intrinsics.checkNotNullParameter(observeBase, "<this>");
        Function1 convertMapper = ExceptionMapper.INSTANCE;
        Function1 tupleTransformer = SimpleResponseMapper.INSTANCE;
        Function1 resultMapper = SimpleResultMapper.INSTANCE;
        // Upstream errors go through toAppError, which returns rather than throws, so every source
        // failure arrives as an app.belletix.api ApiException. Unlike toApiResult, no AppException
        // passes through untouched.
        Single result = observeBase
                .onErrorResumeNext(value -> applySimpleErrorMapper(convertMapper, value))
                .map(value -> applySimpleResponseMapper(tupleTransformer, value))
                .flatMap(value -> applySimpleResultMapper(resultMapper, value));
        Intrinsics.checkNotNullExpressionValue(result, "flatMap(...)");
        return result;
    }

    public static final ApiException toAppError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        // The cause is unwrapped only for a ValueRequiredException, or for a RuntimeException that
        // is none of the listed network types. HttpException is a RuntimeException in Retrofit and
        // is kept whole here. For example, a RuntimeException wrapping an UnknownHostException is
        // replaced by that UnknownHostException before classify sees it. A wrapper with no cause
        // stays as it is.
        if (!(throwable instanceof HttpException)
                && !(throwable instanceof SocketTimeoutException)
                && !(throwable instanceof SSLException)
                && !(throwable instanceof ConnectException)
                && !(throwable instanceof UnknownHostException)
                && ((throwable instanceof ValueRequiredException) || (throwable instanceof RuntimeException))) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throwable = cause;
            }
        }
        return new ApiException(NetworkErrorType.Companion.classify(throwable), throwable);
    }

    /** 例外を ApiException にラップする。AppException と app.auth.ApiException はそのまま投げ直す。 */
    public static final ApiException toFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        // Same unwrapping as toAppError, done first so that the type checks below see the inner
        // exception.
        if (!(throwable instanceof HttpException)
                && !(throwable instanceof SocketTimeoutException)
                && !(throwable instanceof SSLException)
                && !(throwable instanceof ConnectException)
                && !(throwable instanceof UnknownHostException)
                && ((throwable instanceof ValueRequiredException) || (throwable instanceof RuntimeException))) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throwable = cause;
            }
        }
        // These checks run after unwrapping, so an AppException inside a RuntimeException wrapper
        // is thrown as the AppException itself, unchecked, and no ApiException is built.
        if (throwable instanceof AppException) {
            throw sneakyThrow(throwable);
        }
        if (throwable instanceof app.auth.ApiException) {
            throw sneakyThrow(throwable);
        }
        return new ApiException(NetworkErrorType.Companion.classify(throwable), throwable);
    }

    // ── Function1 ラッパー ────

    private static io.reactivex.SingleSource applyErrorMapper(Function1 mapper, Object t) {
        // Each apply helper only casts the mapper's result. A mapper that returns another type
        // fails here with ClassCastException, which RxJava delivers as the stream's error.
        return (io.reactivex.SingleSource) mapper.invoke(t);
    }

    private static ResultTuple applyResponseMapper(Function1 mapper, Object response) {
        return (ResultTuple) mapper.invoke(response);
    }

    private static io.reactivex.SingleSource applyResultMapper(Function1 mapper, Object tuple) {
        return (io.reactivex.SingleSource) mapper.invoke(tuple);
    }

    private static io.reactivex.SingleSource applySimpleErrorMapper(Function1 mapper, Object t) {
        return (io.reactivex.SingleSource) mapper.invoke(t);
    }

    private static ResultTuple applySimpleResponseMapper(Function1 mapper, Object response) {
        return (ResultTuple) mapper.invoke(response);
    }

    private static io.reactivex.SingleSource applySimpleResultMapper(Function1 mapper, Object tuple) {
        return (io.reactivex.SingleSource) mapper.invoke(tuple);
    }

    // 検査例外を宣言せずに投げ直す
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and thrown leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
