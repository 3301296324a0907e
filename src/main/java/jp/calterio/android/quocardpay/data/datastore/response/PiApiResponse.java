package jp.calterio.android.quocardpay.data.datastore.response;

/**
 * Common status fields shared by API responses: SYORI_STS, SYOSAI_CD and ERR_KOMOKU_MEI.
 */
public interface PiApiResponse {
    String getERR_KOMOKU_MEI();

    String getSYORI_STS();

    String getSYOSAI_CD();

    void setERR_KOMOKU_MEI(String str);

    void setSYORI_STS(String str);

    void setSYOSAI_CD(String str);
}
