/*
 * Retrofit interface with a single call, which POSTs the given body and per-call headers to
 * authApi/aif1000 and emits one RequestNewTokenResponse through an RxJava Single. Companion
 * exposes the application/x-www-form-urlencoded MediaType, which callers can use to build that
 * form body.
 */
package app.auth;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import jp.calterio.android.quocardpay.data.datastore.response.RequestNewTokenResponse;

/**
 * 認証API
 */
public interface AuthApi {

    FormMediaType Companion = FormMediaType.INSTANCE;

    @POST("authApi/aif1000")
    io.reactivex.Single<RequestNewTokenResponse> requestNewToken(@HeaderMap Map<String, String> headers, @retrofit2.http.Body RequestBody body);

    /**
     * フォームMediaType。
     */
    static final class FormMediaType {

        static final FormMediaType INSTANCE = new FormMediaType();
        private static final MediaType FORM_MEDIA_TYPE = MediaType.Companion.get("application/x-www-form-urlencoded");

        private FormMediaType() {
        }

        public final MediaType contentType() {
            return FORM_MEDIA_TYPE;
        }
    }
}
