package app.belletix.api;

import ed.j_2;
import ed.o_2;

import java.util.Map;

import jc.c0_2;
import jc.x_2;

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
 * Every call returns a g7.o_2 of its typed response. PiRepository implements this interface too
 * and wraps each method, so the header map it passes here is the one built by buildHeaders.
 */
public interface PiApi {

    // 동반 객체의 공유 인스턴스
    Companion Companion = PiApi.Companion.INSTANCE;

    @o_2("authApi/apif1040")
    g7.o_2<CreateOneTimeCodeResponse> createOneTimeCode(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif1560")
    g7.o_2<ConfirmMailUpdateResponse> confirmMailUpdate(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif1210")
    g7.o_2<FindTopicListResponse> findTopicList(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    /**
     * An absolute address, unlike the relative authApi paths. The three campaign calls share this
     * host.
     */
    @o_2("https://campaign.app.example/user")
    g7.o_2<CreateCampaignUserResponse> createCampaignUser(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    /**
     * The only request without a body parameter, and the only one marked with this annotation
     * instead of the one the others use.
     */
    @ed.f_2("https://campaign.app.example/campaigns/unified")
    g7.o_2<GetCampaignsResponse> getCampaigns(
            @j_2 Map<String, String> headerMap
    );

    @o_2("authApi/apif1090")
    g7.o_2<FindOneQuoValueResponse> findOneQuoValue(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif1080")
    g7.o_2<FindQuoValuesResponse> findQuoValues(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif1550")
    g7.o_2<RequestMailUpdateResponse> requestMailUpdate(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/aif1100")
    g7.o_2<ConfirmMailAuthResponse> confirmMailAuth(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("https://campaign.app.example/campaigns/entry")
    g7.o_2<EntryCampaignResponse> entryCampaign(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif1220")
    g7.o_2<FindTopicDetailResponse> findTopicDetail(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif0400")
    g7.o_2<FindUsageHistoryResponse> findUsageHistory(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("app/payment-check")
    g7.o_2<FindUsageHistoryResponse> checkPayment(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif0120")
    g7.o_2<UpdateUserResponse> updateUser(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif0100")
    g7.o_2<GetUserResponse> getUser(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif1070")
    g7.o_2<WalletChargeResponse> walletCharge(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );

    @o_2("authApi/apif1520")
    g7.o_2<RequestMailAuthResponse> requestMailAuth(
            @j_2 Map<String, String> headerMap,
            @ed.a_2 c0_2 body
    );




    /**
     * The private constructor makes INSTANCE the only instance. The interface field Companion is
     * implicitly public static final and refers to it.
     */
    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Parsed once when Companion loads, so the getter returns this same instance every time.
         */
        private static final x_2 CONTENT_TYPE = x_2.e.b("application/x-www-form-urlencoded");

        public final x_2 getCONTENT_TYPE() {
            return CONTENT_TYPE;
        }

        private Companion() { }
    }

}
