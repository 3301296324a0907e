package app.auth;

import ed.j_2;
import ed.o_2;

import java.util.Map;

import jc.c0_2;
import jc.x_2;

import jp.calterio.android.quocardpay.data.datastore.response.RequestNewTokenResponse;

/**
 * 認証API
 */
public interface AuthApi {

    FormMediaType Companion = FormMediaType.INSTANCE;

    /**
     * Posts to the token endpoint with caller-supplied headers; the body is built by the caller,
     * typically with the form media type from FormMediaType.
     */
    @o_2("authApi/aif1000")
    g7.o_2<RequestNewTokenResponse> requestNewToken(@j_2 Map<String, String> headers, @ed.a_2 c0_2 body);

    /**
     * フォームMediaType。
     */
    static final class FormMediaType {

        static final FormMediaType INSTANCE = new FormMediaType();
        /**
         * Built once; every caller shares the same media type instance for form-encoded request
         * bodies.
         */
        private static final x_2 FORM_MEDIA_TYPE = x_2.e.b("application/x-www-form-urlencoded");

        private FormMediaType() {
        }

        public final x_2 getMediaType() {
            return FORM_MEDIA_TYPE;
        }
    }
}
