/*
 * Failure raised for main-frame load errors. Its message comes from describeError, which uses
 * fixed text when the error is null.
 */
package app.webpay;

import android.webkit.WebResourceError;

public final class WebResourceException extends RuntimeException {
  private final WebResourceError webResourceError;

  public WebResourceException(final WebResourceError webResourceError) {
    super(WebUtils.describeError(webResourceError));
    this.webResourceError = webResourceError;
  }
}
