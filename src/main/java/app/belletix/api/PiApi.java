/*
 * Declares the Retrofit endpoints of the service. Each method returns a Single of its response
 * type and takes a header map plus a raw RequestBody, except getCampaigns, which is a GET with
 * headers only. Relative paths resolve against the base URL of the Retrofit instance that builds
 * the implementation. createCampaignUser, getCampaigns and entryCampaign give absolute URLs, which
 * Retrofit uses in place of that base. The nested Companion holds the one form-urlencoded
 * MediaType exposed by getDefaultOptions.
 */
package app.belletix.api;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import jp.calterio.android.quocardpay.data.datastore.response.ConfirmMailAuthResponse;
import jp.calterio.android.quocardpay.data.datastore.response.ConfirmMailUpdateResponse;
import jp.calterio.android.quocardpay.data.datastore.response.CreateCampaignUserResponse;
import jp.calterio.android.quocardpay.data.datastore.response.CreateOneTimeCodeResponse;
import jp.calterio.android.quocardpay.data.datastore.response.EntryCampaignResponse;
import jp.calterio.android.quocardpay.data.datastore.response.FindOneQuoValueResponse;
import jp.calterio.android.quocardpay.data.datastore.response.FindQuoValuesResponse;
import jp.calterio.android.quocardpay.data.datastore.response.FindTopicDetailResponse;
import jp.calterio.android.quocardpay.data.datastore.response.FindTopicListResponse;
import jp.calterio.android.quocardpay.data.datastore.response.FindUsageHistoryResponse;
import jp.calterio.android.quocardpay.data.datastore.response.GetCampaignsResponse;
import jp.calterio.android.quocardpay.data.datastore.response.GetUserResponse;
import jp.calterio.android.quocardpay.data.datastore.response.RequestMailAuthResponse;
import jp.calterio.android.quocardpay.data.datastore.response.RequestMailUpdateResponse;
import jp.calterio.android.quocardpay.data.datastore.response.UpdateUserResponse;
import jp.calterio.android.quocardpay.data.datastore.response.WalletChargeResponse;

/**
 * Every call returns a io.reactivex.Single of its typed response. PiRepository implements this interface too
 * and wraps each method, so the header map it passes here is the one built by buildHeaders.
 */
public interface PiApi {

    // 동반 객체의 공유 인스턴스
    Companion Companion = PiApi.Companion.INSTANCE;

    @POST("authApi/apif1040")
    io.reactivex.Single<CreateOneTimeCodeResponse> createOneTimeCode(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif1560")
    io.reactivex.Single<ConfirmMailUpdateResponse> confirmMailUpdate(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif1210")
    io.reactivex.Single<FindTopicListResponse> findTopicList(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    /**
     * An absolute URL replaces the base URL for this call only; the headers still come from the
     * caller's map.
     */
    @POST("https://campaign.app.example/user")
    io.reactivex.Single<CreateCampaignUserResponse> createCampaignUser(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @retrofit2.http.GET("https://campaign.app.example/campaigns/unified")
    io.reactivex.Single<GetCampaignsResponse> getCampaigns(
            @HeaderMap Map<String, String> headerMap
    );

    @POST("authApi/apif1090")
    io.reactivex.Single<FindOneQuoValueResponse> findOneQuoValue(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif1080")
    io.reactivex.Single<FindQuoValuesResponse> findQuoValues(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif1550")
    io.reactivex.Single<RequestMailUpdateResponse> requestMailUpdate(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/aif1100")
    io.reactivex.Single<ConfirmMailAuthResponse> confirmMailAuth(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("https://campaign.app.example/campaigns/entry")
    io.reactivex.Single<EntryCampaignResponse> entryCampaign(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif1220")
    io.reactivex.Single<FindTopicDetailResponse> findTopicDetail(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif0400")
    io.reactivex.Single<FindUsageHistoryResponse> findUsageHistory(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    /**
     * The path sits outside the authApi prefix. The reply is decoded into
     * FindUsageHistoryResponse, the same type findUsageHistory uses, so a change to that class
     * affects both calls.
     */
    @POST("app/payment-check")
    io.reactivex.Single<FindUsageHistoryResponse> checkPayment(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif0120")
    io.reactivex.Single<UpdateUserResponse> updateUser(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif0100")
    io.reactivex.Single<GetUserResponse> getUser(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif1070")
    io.reactivex.Single<WalletChargeResponse> walletCharge(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );

    @POST("authApi/apif1520")
    io.reactivex.Single<RequestMailAuthResponse> requestMailAuth(
            @HeaderMap Map<String, String> headerMap,
            @retrofit2.http.Body RequestBody body
    );




    /**
     * A private constructor lets only INSTANCE exist, and the interface constant Companion points
     * at it, so every caller shares one holder.
     */
    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Parsed once, when Companion is initialized. MediaType.get throws
         * IllegalArgumentException on a malformed string, which would make that initialization
         * fail.
         */
        private static final MediaType CONTENT_TYPE = MediaType.Companion.get("application/x-www-form-urlencoded");

        /**
         * Returns the same cached MediaType on each call instead of parsing the string again.
         */
        public final MediaType getDefaultOptions() {
            return CONTENT_TYPE;
        }

        private Companion() { }
    }

}
