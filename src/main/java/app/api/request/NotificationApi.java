/*
 * Declares two wallet notification calls: one per Topic, one with a boolean setting.
 */
package app.api.request;

import app.model.Topic;
import io.reactivex.Single;
import app.value.WalletCode;

public interface NotificationApi {
    Single setNoticeTopic(WalletCode wallet, Topic baseTopic);

    Single setNoticeTuti(WalletCode wallet, boolean value);
}
