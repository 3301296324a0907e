package app.api.request;

import g7.o_2;

import java.net.URL;

public interface RemoteConfigApi {

	/**
	 * The implementation returns null when no link is configured for that code.
	 */
	URL getLimitedCardLink(String riyoKanouKmtTrCd);

	o_2 observeMessage();
}
