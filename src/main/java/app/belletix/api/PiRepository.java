package app.belletix.api;

import app.core.ExecutionThreads;
import app.repository.TokenRepository;
import app.api.request.ResultCode;
import token.AccessToken;

import fb.l_2;

import g7.n_2;
import g7.o_2;

import gb.s_2;

import java.util.Map;

import jc.c0_2;

import jp.calterio.android.quocardpay.data.service.PiApiService;

/**
 * Implements PiApi by sending every call through withToken before it reaches the wrapped api. Each
 * request therefore carries the caller's headers plus a bearer header built from the token that
 * withToken supplies. The same class also serves as the PiApiService that the token logic works
 * on.
 */
public final class PiRepository implements PiApi, PiApiService {


    private final PiApi api;

    private final n_2 scheduler;
    private final TokenRepository tokenRepository;

    /**
     * The io scheduler is read once here and kept. getScheduler returns this stored value, so
     * later calls on executionThreads do not change it.
     */
    public PiRepository(PiApi api, TokenRepository piTokenRepository, ExecutionThreads executionThreads) {
        s_2.f(api, "piApi");
        s_2.f(piTokenRepository, "piTokenRepository");
        s_2.f(executionThreads, "executionThreads");
        this.api = api;
        this.tokenRepository = piTokenRepository;
        this.scheduler = executionThreads.ioThread();
    }

    @Override
    public o_2 createOneTimeCode(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        // Calls without a ResultCode pass null and 3. The three calls that pass a ResultCode
        // (A0004, A0005, A0006) pair it with 2 instead. Keep that pairing whenever one of the two
        // values changes. The trailing null is the same in every call.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                // The callback is given the token by withToken. Headers are built from that token,
                // not from one captured earlier, so each run carries a bearer header that matches
                // its own token.
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                // headerMap and body are captured once per outer call and reused unchanged each
                // time this callback runs. Only the token differs between runs.
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.createOneTimeCode(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 confirmMailUpdate(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.confirmMailUpdate(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 findTopicList(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findTopicList(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 createCampaignUser(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.createCampaignUser(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 getCampaigns(Map headerMap) {
        s_2.f(headerMap, "headerMap");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.getCampaigns(headers);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 findOneQuoValue(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        // Passes ResultCode.A0006 with 2, not null with 3. Change the two together.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, ResultCode.A0006, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findOneQuoValue(headers, body);
            }
        }), 2, (Object)null);
    }

    @Override
    public o_2 findQuoValues(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findQuoValues(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 requestMailUpdate(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.requestMailUpdate(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 confirmMailAuth(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        // Like the call above, this passes a ResultCode (A0005) and so uses 2 in place of 3.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, ResultCode.A0005, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.confirmMailAuth(headers, body);
            }
        }), 2, (Object)null);
    }

    @Override
    public o_2 entryCampaign(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.entryCampaign(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 findTopicDetail(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findTopicDetail(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 findUsageHistory(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.findUsageHistory(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 checkPayment(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.checkPayment(headers, body);
            }
        }), 3, (Object)null);
    }

    /**
     * Always returns the scheduler stored by the constructor, never a fresh lookup.
     */
    @Override
    public n_2 getScheduler() {
        return this.scheduler;
    }

    @Override
    public o_2 updateUser(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.updateUser(headers, body);
            }
        }), 3, (Object)null);
    }

    @Override
    public o_2 getUser(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.getUser(headers, body);
            }
        }), 3, (Object)null);
    }

    /**
     * Returns the piTokenRepository given to the constructor, unchanged.
     */
    @Override
    public TokenRepository getTokenRepository() {
        return this.tokenRepository;
    }

    @Override
    public o_2 walletCharge(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        return PiApiService.DefaultImpls.withToken((PiApiService)this, (ResultCode)null, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.walletCharge(headers, body);
            }
        }), 3, (Object)null);
    }

    /**
     * Forwards all three arguments unchanged to applyWithToken, with this repository as the
     * service.
     */
    @Override
    public o_2 withToken(ResultCode resultCode, int count, l_2 request) {
        return PiApiService.DefaultImpls.applyWithToken((PiApiService)this, resultCode, count, request);
    }

    @Override
    public o_2 requestMailAuth(Map headerMap, c0_2 body) {
        s_2.f(headerMap, "headerMap");
        s_2.f(body, "body");
        // A0004 with 2, the third of the calls that pass a ResultCode. Every other request passes
        // null with 3.
        return PiApiService.DefaultImpls.withToken((PiApiService)this, ResultCode.A0004, 0, (l_2)(new l_2() {
            @Override
            public Object invoke(Object token) {
                AccessToken it = (AccessToken) token;
                s_2.f(it, "it");
                PiApi api = PiRepository.this.api;
                Map headers = PiRepository.this.buildHeaders(headerMap, it);
                return api.requestMailAuth(headers, body);
            }
        }), 2, (Object)null);
    }

    /**
     * Every request method above builds its headers here. Merging is delegated to addBearerHeader,
     * with this repository as the service.
     */
    public Map buildHeaders(Map headers, AccessToken token) {
        return PiApiService.DefaultImpls.addBearerHeader((PiApiService)this, headers, token);
    }
}
