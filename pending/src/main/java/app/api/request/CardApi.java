package app.api.request;

import java.util.Date;

import app.model.Acceptance;
import app.result.ApiResult;
import app.value.PushDeviceToken;
import app.value.WalletCode;

/**
 * Card operations for a wallet, all sent through PiApi.
 */
public interface CardApi {
    ApiResult getCardInfo(WalletCode wCode);

    /**
     * today is sent as a yyyyMMdd date field.
     */
    ApiResult registerCard(WalletCode wCode, Date today);

    ApiResult updatePushToken(WalletCode wCode, PushDeviceToken pushDeviceToken);

    ApiResult updateMailMagazine(WalletCode wCode, Acceptance acceptance);

    ApiResult removeCard(WalletCode wCode);
}
