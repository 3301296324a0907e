/*
 * Declares reading a limited card link by code and observing a message.
 */
package app.api.request;

import io.reactivex.Single;

import java.net.URL;

public interface RemoteConfigApi {

	URL getLimitedCardLink(String riyoKanouKmtTrCd);

	Single observeMessage();
}
