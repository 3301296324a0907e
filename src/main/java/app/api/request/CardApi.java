/*
 * Declares five wallet-code card calls, each returning a raw RxJava Single; CardApiImpl turns them
 * into form bodies sent through PiApi.
 */
package app.api.request;

import java.util.Date;

import app.model.Acceptance;
import io.reactivex.Single;
import app.value.PushDeviceToken;
import app.value.WalletCode;

public interface CardApi {
    Single getCardInfo(WalletCode wCode);

    Single registerCard(WalletCode wCode, Date today);

    Single updatePushToken(WalletCode wCode, PushDeviceToken pushDeviceToken);

    Single updateMailMagazine(WalletCode wCode, Acceptance acceptance);

    Single removeCard(WalletCode wCode);
}
