/*
 * Wraps a PiApi delegate. Each endpoint method first checks its arguments for null, then returns
 * the Single built by PiApiService.DefaultImpls.withToken from this repository and a Function1.
 * That function receives an AccessToken, merges it into the caller's headers through buildHeaders,
 * and only then calls the matching delegate method, so the delegate is reached only when withToken
 * invokes the function. getApi and getScheduler expose, for PiApiService, the token repository and
 * the I/O scheduler fixed at construction. Three methods pass their own ResultCode with mask 2,
 * and the rest pass null with mask 3.
 */
package app.belletix.api;

import app.core.ExecutionThreads;
import app.repository.TokenRepository;
import app.api.request.ResultCode;
import app.auth.AccessToken;

import kotlin.jvm.functions.Function1;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import okhttp3.RequestBody;

import jp.calterio.android.quocardpay.data.service.PiApiService;

public final class PiRepository implements PiApi, PiApiService {


    /**
     * The delegate the token functions call. Since PiRepository also implements PiApi, passing
     * this same repository here would send each call back into withToken again and again.
     */
    private final PiApi api;

    /**
     * Taken once from executionThreads.ioThread() and returned unchanged by getScheduler.
     */
    private final Scheduler scheduler;
    /**
     * Returned by getApi and read nowhere else in this class.
     */
    private final TokenRepository tokenRepository;

    public PiRepository(PiApi api, TokenRepository piTokenRepository, ExecutionThreads executionThreads) {
        Intrinsics.checkNotNullParameter(api, "piApi");
        Intrinsics.checkNotNullParameter(piTokenRepository, "piTokenRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.api = api;
        this.tokenRepository = piTokenRepository;
        // The scheduler is fetched here a single time; later calls on executionThreads do not
        // change what getScheduler returns.
        this.scheduler = executionThreads.ioThread();
    }

    /**
     * The header map and body are checked when this method is called, before any subscription to
     * the returned Single. The anonymous Function1 captures both for later use.
     */
    @Override
    public Single createOneTimeCode(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        // Passes null and 0 with mask 3. findOneQuoValue, confirmMailAuth and requestMailAuth
        // instead pass a ResultCode with mask 2, so when a call is copied between methods the code
        // and the mask must move together.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                // withToken hands the token over as Object, so it is cast and null-checked first;
                // any other type would throw ClassCastException here.
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                // Headers are built inside the function on each invocation, from the token just
                // received rather than from a token held in advance.
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                // The delegate's Single is the function's result, and withToken decides how it is
                // used.
                return api.createOneTimeCode(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single confirmMailUpdate(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.confirmMailUpdate(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single findTopicList(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findTopicList(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single createCampaignUser(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.createCampaignUser(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single getCampaigns(Map headerMap) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.getCampaigns(headers);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single findOneQuoValue(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        // Passes ResultCode.A0006 with mask 2 instead of null with mask 3.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, ResultCode.A0006, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findOneQuoValue(headers, body);
            }
        }), 2, (Object)null);
    }

    @Override
    public Single findQuoValues(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findQuoValues(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single requestMailUpdate(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.requestMailUpdate(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single confirmMailAuth(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        // Passes ResultCode.A0005 with mask 2, as findOneQuoValue does with A0006.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, ResultCode.A0005, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.confirmMailAuth(headers, body);
            }
        }), 2, (Object)null);
    }

    @Override
    public Single entryCampaign(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.entryCampaign(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single findTopicDetail(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findTopicDetail(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single findUsageHistory(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findUsageHistory(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single checkPayment(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.checkPayment(headers, body);
            }
        }), 3, (Object)null);
    }

    /**
     * Each call returns the same Scheduler captured in the constructor.
     */
    @Override
    public Scheduler getScheduler() {
        return this.scheduler;
    }

    @Override
    public Single updateUser(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.updateUser(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public Single getUser(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.getUser(headers, body);
            }
        }), 3, (Object)null);
    }

    /**
     * Returns the TokenRepository; this class never exposes the PiApi delegate held in api.
     */
    @Override
    public TokenRepository getApi() {
        return this.tokenRepository;
    }

    @Override
    public Single walletCharge(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.walletCharge(headers, body);
            }
        }), 3, (Object)null);
    }

    /**
     * Calls the four-argument DefaultImpls.withToken with the given values as they are and with no
     * mask; the endpoint methods above use the six-argument form.
     */
    @Override
    public Single withToken(ResultCode resultCode, int count, Function1 request) {
        return PiApiService.DefaultImpls.withToken((PiApiService)this, resultCode, count, request);
    }

    @Override
    public Single requestMailAuth(Map headerMap, RequestBody body) {
        Intrinsics.checkNotNullParameter(headerMap, "headerMap");
        Intrinsics.checkNotNullParameter(body, "body");
        // Passes ResultCode.A0004 with mask 2, the third method, with findOneQuoValue and
        // confirmMailAuth, to give its own code.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, ResultCode.A0004, 0, (Function1)(new Function1() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                Intrinsics.checkNotNullParameter(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.requestMailAuth(headers, body);
            }
        }), 2, (Object)null);
    }

    /**
     * Every endpoint function gets its headers through this one method, so a header change made
     * here reaches all calls. Whether the input map is altered depends on addBearerHeader.
     */
    public Map buildHeaders(Map headers, AccessToken token) {
        return PiApiService.DefaultImpls.addBearerHeader((PiApiService)this, headers, token);
    }
}
