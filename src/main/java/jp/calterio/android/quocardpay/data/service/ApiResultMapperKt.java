package jp.calterio.android.quocardpay.data.service;

import bd.j_2;

import fb.l_2;

import g7.o_2;

import gb.s_2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.simpleframework.xml.core.ValueRequiredException;

import app.auth.AppException;
import app.auth.LabelException;

import q8.ApiException;

import r8.ResultTuple;

public abstract class ApiResultMapperKt {
    /**
     * Converts a response stream in three steps: errors are turned into failures first, then each
     * response becomes a result tuple, then the tuple is flat-mapped into success or an error.
     */
    public static final o_2 toApiResult(o_2 source) {
        s_2.f(source, "<this>");
        l_2 errorMapper = ErrorConverter.INSTANCE;
        l_2 responseMapper = ResponseMapper.INSTANCE;
        // The error step is first in the chain, so it handles failures of the source. Errors
        // raised by the two later steps do not pass through it.
        o_2 result = source
                .n(value -> applyErrorMapper(errorMapper, value))
                .l(value -> applyResponseMapper(responseMapper, value))
                .i(value -> applyResultMapper(ResultMapper.INSTANCE, value));
        s_2.e(result, "flatMap(...)");
        return result;
    }

    /**
     * 簡易版: 通信エラーは LabelException、成功以外の処理結果は SyoriStsException のエラーにする。
     */
    public static final o_2 toSimpleApiResult(o_2 observeBase) {
        // Same three steps as toApiResult, but every transport error becomes a LabelException and
        // every non-success status becomes a SyoriStsException.
        s_2.f(observeBase, "<this>");
        l_2 convertMapper = ExceptionMapper.INSTANCE;
        l_2 tupleTransformer = SimpleResponseMapper.INSTANCE;
        l_2 resultMapper = SimpleResultMapper.INSTANCE;
        o_2 result = observeBase
                .n(value -> applySimpleErrorMapper(convertMapper, value))
                .l(value -> applySimpleResponseMapper(tupleTransformer, value))
                .i(value -> applySimpleResultMapper(resultMapper, value));
        s_2.e(result, "flatMap(...)");
        return result;
    }

    /**
     * Wraps any throwable in a LabelException classified by NetworkErrorType. Only one level of
     * cause is unwrapped.
     */
    public static final LabelException toAppError(Throwable throwable) {
        s_2.f(throwable, "<this>");
        // Network exceptions are kept as they are. Other runtime or XML value exceptions are
        // treated as wrappers and replaced by their cause, if they have one, so the real error is
        // what gets classified.
        if (!(throwable instanceof j_2)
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
        return new LabelException(NetworkErrorType.Companion.classify(throwable), throwable);
    }

    /** 例外を ApiException にラップする。AppException と pa.l_2 はそのまま投げ直す。 */
    public static final ApiException toFailure(Throwable throwable) {
        s_2.f(throwable, "<this>");
        if (!(throwable instanceof j_2)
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
        // These are thrown rather than returned, so a caller that only expects an ApiException
        // result gets them as exceptions from the mapping step.
        if (throwable instanceof AppException) {
            throw sneakyThrow(throwable);
        }
        if (throwable instanceof pa.l_2) {
            throw sneakyThrow(throwable);
        }
        return new ApiException(NetworkErrorType.Companion.classify(throwable), throwable);
    }

    // ── Function1 ラッパー ────

    private static g7.s_2 applyErrorMapper(l_2 mapper, Object t) {
        return (g7.s_2) mapper.invoke(t);
    }

    private static ResultTuple applyResponseMapper(l_2 mapper, Object response) {
        return (ResultTuple) mapper.invoke(response);
    }

    private static g7.s_2 applyResultMapper(l_2 mapper, Object tuple) {
        return (g7.s_2) mapper.invoke(tuple);
    }

    private static g7.s_2 applySimpleErrorMapper(l_2 mapper, Object t) {
        return (g7.s_2) mapper.invoke(t);
    }

    private static ResultTuple applySimpleResponseMapper(l_2 mapper, Object response) {
        return (ResultTuple) mapper.invoke(response);
    }

    private static g7.s_2 applySimpleResultMapper(l_2 mapper, Object tuple) {
        return (g7.s_2) mapper.invoke(tuple);
    }

    // 検査例外を宣言せずに投げ直す
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast erased at runtime: the original throwable propagates, and the declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
