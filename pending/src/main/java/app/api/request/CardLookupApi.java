package app.api.request;

import app.result.ApiResult;
import app.value.WalletCode;

/**
 * Looks up a card by wallet code.
 */
public interface CardLookupApi {
    ApiResult lookupCard(WalletCode wCode);
}
