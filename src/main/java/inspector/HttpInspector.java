package inspector;

import android.content.Context;

import okhttp3.Interceptor;

/**
 * Debug inspector of the HTTP traffic. This build has no inspector UI, so the interceptor passes
 * every request on unchanged.
 */
public final class HttpInspector {
    private HttpInspector() {
    }

    public static final class Builder {
        /**
         * The context is neither kept nor used.
         */
        public Builder(Context context) {
        }

        public Interceptor build() {
            // Proceeds with the same request, so its headers and body stay as they were.
            return chain -> chain.proceed(chain.request());
        }
    }
}
