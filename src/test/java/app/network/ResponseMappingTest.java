/*
 * Plain JUnit tests, without Robolectric, of how server replies are turned into results. parse
 * runs an XML string through the converter of the Retrofit instance the app's builder makes, and
 * reply, item and row assemble that XML. errorLabel feeds a Single through toApiResult and returns
 * the label of the error it raises. The tests cover status codes, transport and parse failures,
 * and the converting of wallet values and usage history rows, where items that cannot be converted
 * go to a callback and are left out of the result.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import app.belletix.api.AuthenticationLockedException;
import app.entity.DealEntity;
import app.entity.QuoValueEntity;
import app.error.ErrorCarrier;
import app.model.Deal;
import io.reactivex.Single;
import jp.calterio.android.quocardpay.data.datastore.response.FindQuoValuesResponse;
import jp.calterio.android.quocardpay.data.datastore.response.FindUsageHistoryResponse;
import jp.calterio.android.quocardpay.data.datastore.response.RequestMailAuthResponse;
import jp.calterio.android.quocardpay.data.service.ApiResultMapperKt;
import jp.calterio.android.quocardpay.data.service.NetworkErrorType;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * What the app makes of the server's replies: the XML through its own Retrofit converter, the status code through
 * toApiResult to an error label, and the list items that are dropped.
 */
public class ResponseMappingTest {
    /**
     * Built from the app's own builder, so the XML is parsed by the converters that builder
     * installs.
     */
    private final Retrofit retrofit = ApiClientKt.newRetrofitBuilder().build();

    private <T> T parse(Class<T> type, String xml) throws IOException {
        // No annotations are passed, so the converter is chosen by the response type alone.
        return retrofit.<T>responseBodyConverter(type, new Annotation[0])
                .convert(ResponseBody.create(xml, MediaType.get("application/xml")));
    }

    /**
     * Wraps a status code, a detail code and any extra elements in a RESPONSE element.
     */
    private static String reply(String sts, String detail, String more) {
        return "<RESPONSE><SYORI_STS>" + sts + "</SYORI_STS><SYOSAI_CD>" + detail + "</SYOSAI_CD>" + more + "</RESPONSE>";
    }

    private static Object errorLabel(Single<?> source) {
        try {
            ApiResultMapperKt.toApiResult(source).blockingGet();
        } catch (RuntimeException e) {
            // The cause is taken only when the thrown exception is not itself an ErrorCarrier, so
            // a wrapper that carries a label is used as it is.
            Throwable t = e.getCause() != null && !(e instanceof ErrorCarrier) ? e.getCause() : e;
            return ((ErrorCarrier) t).getLabel();
        }
        throw new AssertionError("no error");
    }

    @Test
    public void statusCodesBecomeErrorLabels() throws IOException {
        RequestMailAuthResponse ok = parse(RequestMailAuthResponse.class, reply("000", "0000", ""));
        // A 000 reply passes through unchanged: the very same object comes out.
        assertSame(ok, ApiResultMapperKt.toApiResult(Single.just(ok)).blockingGet());
        assertSame(SyoriStsLabel.UnknownUser.INSTANCE, errorLabel(Single.just(parse(RequestMailAuthResponse.class, reply("001", "0000", "")))));
        assertSame(SyoriStsLabel.AppVersionError.INSTANCE, errorLabel(Single.just(parse(RequestMailAuthResponse.class, reply("A77", "0000", "")))));
        assertSame(SyoriStsLabel.InvalidMailAddress.INSTANCE, errorLabel(Single.just(parse(RequestMailAuthResponse.class, reply("050", "0008", "")))));
        assertSame(SyoriStsLabel.InvalidRequest.INSTANCE, errorLabel(Single.just(parse(RequestMailAuthResponse.class, reply("A50", "0001", "")))));
        // A status not otherwise mapped, such as X99, gives OtherPIError.
        assertSame(SyoriStsLabel.OtherPIError.INSTANCE, errorLabel(Single.just(parse(RequestMailAuthResponse.class, reply("X99", "0000", "")))));
        try {
            // Status 143 raises AuthenticationLockedException as the cause, with the
            // QUOAPI_LOCK_REMIND_TIME value of 3 as its code.
            ApiResultMapperKt.toApiResult(Single.just(parse(RequestMailAuthResponse.class,
                    reply("143", "0000", "<QUOAPI_LOCK_REMIND_TIME>3</QUOAPI_LOCK_REMIND_TIME>")))).blockingGet();
            throw new AssertionError("no error");
        } catch (RuntimeException e) {
            assertEquals(3, ((AuthenticationLockedException) e.getCause()).getCode());
        }
    }

    @Test
    public void transportAndParseFailuresBecomeNetworkLabels() {
        // An empty body with no media type, since only the status codes matter here.
        ResponseBody empty = ResponseBody.create("", null);
        // 404 falls under the 4xx label, 504 has a label of its own, and 500 gets the general 5xx
        // one.
        assertSame(NetworkErrorType.Http4xxError, errorLabel(Single.error(new HttpException(Response.error(404, empty)))));
        assertSame(NetworkErrorType.Http504Error, errorLabel(Single.error(new HttpException(Response.error(504, empty)))));
        assertSame(NetworkErrorType.Http5xxError, errorLabel(Single.error(new HttpException(Response.error(500, empty)))));
        assertSame(NetworkErrorType.TimeOut, errorLabel(Single.error(new SocketTimeoutException())));
        // With SYORI_STS left out of the reply the outcome is MissingRequiredError; fromCallable
        // turns a thrown parse failure into an error of the Single.
        assertSame(NetworkErrorType.MissingRequiredError,
                errorLabel(Single.fromCallable(() -> parse(RequestMailAuthResponse.class, "<RESPONSE><SYOSAI_CD>0000</SYOSAI_CD></RESPONSE>"))));
    }

    @Test
    public void walletValuesDropItemsWithABadCodeOrStatus() throws IOException {
        // Worked through: the four items are converted in XML order good, shortCode, shop,
        // unknownStatus. shortCode has 15 characters and unknownStatus has status 3, so both go to
        // the callback and are dropped, leaving good and then shop.
        String good = item("TESTVALUE0003000", "6", "2500", "<WALLET_CHARGE_NITIJI>20260102030405678</WALLET_CHARGE_NITIJI>");
        String shop = item("SHOPVALUE0001000", "1", "1000", "<RIYO_KANOU_KMT_TR>Shop A</RIYO_KANOU_KMT_TR><RIYO_KANOU_KMT_TR_CD>S01</RIYO_KANOU_KMT_TR_CD>");
        String shortCode = item("TESTVALUE000300", "6", "100", "");
        String unknownStatus = item("TESTVALUE0005000", "3", "100", "");
        FindQuoValuesResponse res = parse(FindQuoValuesResponse.class,
                reply("000", "0000", "<TUKA_INF>" + good + shortCode + shop + unknownStatus + "</TUKA_INF>"));
        List<Throwable> fails = new ArrayList<>();
        // The callback receives the failures as a list and returns Unit, as a Kotlin function
        // must.
        List<QuoValueEntity> values = res.toEntityList(f -> {
            fails.addAll(f);
            return Unit.INSTANCE;
        });
        assertEquals(2, fails.size());
        assertEquals(2, values.size());
        assertEquals("TESTVALUE0003000", values.get(0).code().getValue());
        assertEquals(2500L, values.get(0).balance());
        // Status 6 gives Pending, and with no shop elements the franchise is Standard.
        assertSame(QuoValueEntity.Status.Pending.INSTANCE, values.get(0).status());
        assertSame(QuoValueEntity.FranchiseInfo.Standard.INSTANCE, values.get(0).franchiseType());
        // The shop item's RIYO_KANOU_KMT_TR_CD becomes the code of an Exclusive franchise; its
        // status of 1 gives Unused, and without WALLET_CHARGE_NITIJI the charged date is null.
        assertEquals("S01", ((QuoValueEntity.FranchiseInfo.Exclusive) values.get(1).franchiseType()).franchise().getCode());
        assertSame(QuoValueEntity.Status.Unused.INSTANCE, values.get(1).status());
        assertNull(values.get(1).chargedDate());
    }

    @Test
    public void usageHistoryDropsRowsOfUnknownKind() throws IOException {
        // Three rows: kind 06 granting 1000, kind 99, and kind 10 using 300 at a named shop. Kind
        // 99 is unknown, so one failure is reported and two deals remain, in row order.
        FindUsageHistoryResponse res = parse(FindUsageHistoryResponse.class, reply("000", "0000",
                row("06", "8001", "1000", "0", "") + row("99", "0000", "5", "5", "") + row("10", "9001", "0", "300", "<KMT_MEI>Shop A</KMT_MEI>")));
        List<Throwable> fails = new ArrayList<>();
        List<DealEntity> deals = res.toEntityList(f -> {
            fails.addAll((List<Throwable>) f);
            return Unit.INSTANCE;
        });
        assertEquals(1, fails.size());
        assertEquals(2, deals.size());
        // For the charge row the amount is the granted points, 1000; for the payment row it is the
        // used points, 300, with the shop name taken from KMT_MEI.
        assertEquals(1000L, deals.get(0).amount());
        assertTrue(deals.get(0).type() instanceof Deal.DealType.Charge);
        assertEquals(300L, deals.get(1).amount());
        assertEquals("Shop A", ((Deal.DealType.Pay) deals.get(1).type()).getShop().getName());
    }

    private static String item(String code, String status, String balance, String more) {
        // Every item shares the same period dates; only the balance, code, status and extra
        // elements vary.
        return "<KIKAN_INF><KIKAN_ZNDK_KOBETU>" + balance + "</KIKAN_ZNDK_KOBETU><KIKAN_PT_KAISI_BI>20260101</KIKAN_PT_KAISI_BI>"
                + "<KIKAN_PT_SYURYO_BI>20301231</KIKAN_PT_SYURYO_BI><VALUE_CD>" + code + "</VALUE_CD><VALUE_STS>" + status
                + "</VALUE_STS>" + more + "</KIKAN_INF>";
    }

    private static String row(String kind, String detail, String granted, String used, String more) {
        // Every row has the same date and time; only the kind, detail code, granted and used
        // points and the extra elements vary.
        return "<PT_RIREKI><TORIHIKI_BI>20260105</TORIHIKI_BI><TORIHIKI_TIME>101500</TORIHIKI_TIME><JIYU_CD>" + kind
                + "</JIYU_CD><JIYU_DET_CD>" + detail + "</JIYU_DET_CD><FUYO_PT>" + granted + "</FUYO_PT><RIYO_PT>" + used
                + "</RIYO_PT>" + more + "</PT_RIREKI>";
    }
}
