/*
 * Failure raised for main-frame HTTP errors. It keeps the response and uses its reason phrase as
 * the message.
 */
package app.webpay;

import android.webkit.WebResourceResponse;

public final class HttpErrorException extends RuntimeException {
  private final WebResourceResponse response;

  public HttpErrorException(final WebResourceResponse response) {
    // If the response or its reason phrase is null, the message is the literal text null.
    super(response != null && response.getReasonPhrase() != null ? response.getReasonPhrase() : "null");
    this.response = response;
  }
}
