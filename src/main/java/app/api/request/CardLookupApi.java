/*
 * Declares one wallet-code lookup returning a raw RxJava Single.
 */
package app.api.request;

import io.reactivex.Single;
import app.value.WalletCode;

public interface CardLookupApi {
    Single lookupCard(WalletCode wCode);
}
