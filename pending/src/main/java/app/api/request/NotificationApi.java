package app.api.request;

import app.model.Topic;
import app.result.ApiResult;
import app.value.WalletCode;

/**
 * Sends notification settings for a wallet.
 */
public interface NotificationApi {
    ApiResult setNoticeTopic(WalletCode wallet, Topic baseTopic);

    /**
     * The boolean is turned into a flag by FlagConverter, where true is sent as "0".
     */
    ApiResult setNoticeTuti(WalletCode wallet, boolean value);
}
