package jp.calterio.android.quocardpay.data.datastore.response;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

import app.util.DateExtKt;

import exception.FetusValueCodeException;

/**
 * Responses that carry a start date and can turn it into a FetusValueCodeException.
 */
public interface HasFetusValueCodeError {

    final class DefaultImpls {
        public static FetusValueCodeException toException(HasFetusValueCodeError e) {
            SyoriStsLabel.FetusValueCode fetusValueCode = SyoriStsLabel.FetusValueCode.INSTANCE;
            // The start date is parsed as yyyyMMdd, the same format the builders use for start and
            // expire dates.
            return new FetusValueCodeException(fetusValueCode, fetusValueCode + ":startDate[" + e.getKIKAN_PT_KAISI_BI() + "]", DateExtKt.parseDate(e.getKIKAN_PT_KAISI_BI(), "yyyyMMdd"));
        }
    }

    String getKIKAN_PT_KAISI_BI();

    void setKIKAN_PT_KAISI_BI(String str);

    FetusValueCodeException toException();
}
