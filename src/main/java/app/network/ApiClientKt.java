/*
 * Builds the OkHttp client and the Retrofit builder that the app's API services share.
 * configureClient stacks the application interceptors in this order: trimming the response body,
 * setting the User-Agent, HTTP inspection, retry using the header function passed in by the
 * caller, and then an optional host override. Network logging sits after all of them.
 * createTokenInterceptor and createAuthInterceptor produce the header functions that callers pass
 * in as buildHeader. The Retrofit builder carries the base URL and the XML and RxJava 2 adapters
 * but no client, so callers must attach one with client() before build().
 */
package app.network;

import android.content.Context;
import android.os.Build;

import app.api.request.DeviceIdProvider;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import app.error.NetworkStateChecker;
import app.belletix.api.ApiException;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import inspector.HttpInspector;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jp.calterio.android.quocardpay.data.service.NetworkErrorType;
import jp.calterio.android.quocardpay.data.service.RetryInterceptor;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public abstract class ApiClientKt {

    /**
     * Returns an unbuilt builder so callers can add settings before build(); each call creates
     * fresh interceptors and reads the server property again.
     */
    public static final OkHttpClient.Builder newClientBuilder(
            Context context,
            NetworkStateChecker networkStateChecker,
            Function1<Request.Builder, Request.Builder> buildHeader) {
        return configureClient(context, networkStateChecker, buildHeader);
    }

    /**
     * Each call returns a new Retrofit.Builder with no client attached.
     */
    public static final Retrofit.Builder newRetrofitBuilder() {
        return baseRetrofitBuilder();
    }

    private static final OkHttpClient.Builder configureClient(
            Context context,
            NetworkStateChecker networkStateChecker,
            Function1<Request.Builder, Request.Builder> buildHeader) {
        // HEADERS level logs request and response lines and headers, but not bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Added first, so it is the outermost application interceptor and receives the final
        // response only after the retry interceptor below has finished.
        Interceptor unwrapInterceptor = chain -> unwrapResponse(chain);
        Interceptor userAgentInterceptor = chain -> addUserAgent(chain);
        // OkHttp runs application interceptors in the order added for requests and in reverse for
        // responses; logging is a network interceptor, so it sees the request after the host
        // override.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(unwrapInterceptor)
                .addInterceptor(userAgentInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // The system property "wallet.server" (e.g. http://127.0.0.1:8080/) sends every call of this client to
        // that server; it is read once here, so a client keeps the server it was built for.
        okhttp3.HttpUrl to = okhttp3.HttpUrl.parse(System.getProperty("wallet.server", ""));
        // Sets a 5 s connect timeout and an 11 s read timeout; OkHttp's own connection-failure
        // retry stays on in addition to the RetryInterceptor, which receives buildHeader.
        return builder.connectTimeout(5L, unit)
                .retryOnConnectionFailure(true)
                .readTimeout(11L, unit)
                .addInterceptor(new HttpInspector.Builder(context).build())
                .addInterceptor(new RetryInterceptor(networkStateChecker, 0L, 0L, 0, buildHeader, 14, null))
                .addInterceptor(chain -> { okhttp3.HttpUrl url = chain.request().url();
                    return chain.proceed(to == null ? chain.request() : chain.request().newBuilder().url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build()); });
    }

    // Replaces the response body with its trimmed text, keeping the content type.
    private static final Response unwrapResponse(Interceptor.Chain chain) {
        try {
            // body.string() reads the whole body into memory and closes it, so a new body has to
            // be built for later readers.
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            String bodyString;
            if (body != null) {
                bodyString = body.string();
            } else {
                bodyString = null;
            }
            // A missing body becomes an ApiException of type ParseError instead of being passed
            // on.
            if (bodyString == null) {
                throw new ApiException(NetworkErrorType.ParseError, null, 2, null);
            }
            // Leading and trailing whitespace is stripped before the XML converter sees the text,
            // e.g. "\n<r/>\n" becomes "<r/>".
            String responseBody = StringsKt.trim((CharSequence) bodyString).toString();
            // The original media type is reused for the rebuilt body.
            ResponseBody originalBody = response.body();
            return response.newBuilder()
                    .body(ResponseBody.create(responseBody, originalBody != null ? originalBody.contentType() : null))
                    .build();
        } catch (Throwable thrown) {
            // Any failure, including an IOException from proceed, is rethrown as is and not
            // wrapped, because this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static final Response addUserAgent(Interceptor.Chain chain) throws IOException {
        // Device details come from android.os.Build each time a request is made, while the app
        // version is fixed in code, giving e.g. SampleApp-Android/3.6.0 (Android <release>;
        // <model>; <brand>; <device>).
        String userAgent = String.format(
                "SampleApp-Android/%s (Android %s; %s; %s; %s)",
                "3.6.0",
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.BRAND,
                Build.DEVICE);

        // header() replaces any User-Agent already on the request, unlike addHeader.
        Request requestWithUserAgent = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();

        return chain.proceed(requestWithUserAgent);
    }

    /**
     * Returns a builder function rather than an interceptor; it appends the token-type 1 headers,
     * and the device UUID is read anew each time the function runs. Because addHeader appends, a
     * builder that already has these names ends up with both values.
     */
    static final Function1<Request.Builder, Request.Builder> createTokenInterceptor(
            String appVersion,
            DeviceIdProvider deviceIdProvider) {
        return requestBuilder -> requestBuilder
                .addHeader("x-tokenType", "1")
                .addHeader("x-uuid", deviceIdProvider.getDeviceUuid().toString())
                .addHeader("x-accType", "1")
                .addHeader("x-osType", "android")
                .addHeader("x-appVersion", appVersion);
    }

    // Uses the default app version when bit 0 of the mask is set.
    static Function1<Request.Builder, Request.Builder> createTokenInterceptor$default(
            String appVersion, DeviceIdProvider deviceIdProvider, int mask, Object marker) {
        // NetworkProvider passes mask 1, so the null version it gives is replaced by 3.6.0.
        return createTokenInterceptor((mask & 1) != 0 ? "3.6.0" : appVersion, deviceIdProvider);
    }

    /**
     * Works like the token variant but adds an Authorization header with the literal value Bearer,
     * uses token type 0 and sends no x-accType.
     */
    static final Function1<Request.Builder, Request.Builder> createAuthInterceptor(
            String appVersion,
            DeviceIdProvider deviceIdProvider) {
        return requestBuilder -> requestBuilder
                .addHeader("Authorization", "Bearer")
                .addHeader("x-tokenType", "0")
                .addHeader("x-uuid", deviceIdProvider.getDeviceUuid().toString())
                .addHeader("x-osType", "android")
                .addHeader("x-appVersion", appVersion);
    }

    // Uses the default app version when bit 0 of the mask is set.
    static Function1<Request.Builder, Request.Builder> createAuthInterceptor$default(
            String appVersion, DeviceIdProvider deviceIdProvider, int mask, Object marker) {
        return createAuthInterceptor((mask & 1) != 0 ? "3.6.0" : appVersion, deviceIdProvider);
    }

    /**
     * The base URL is fixed here; the wallet.server override in configureClient acts on requests
     * at the client level instead.
     */
    private static final Retrofit.Builder baseRetrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl("https://api.service.example/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable escapes unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
