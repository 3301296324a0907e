/*
 * Reports XML parse failures of a PI API call: for a RuntimeException whose cause is an
 * XmlPullParserException it logs the class name of the caller's stream function through
 * logMessage. It only observes, so the error still reaches the retry logic.
 */
package jp.calterio.android.quocardpay.data.service;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParserException;

import kotlin.Unit;

final class XmlErrorLogger extends Lambda implements Function1 {
  final Function1 streamFn;

  final PiApiService service;

  XmlErrorLogger(Function1 streamFn, PiApiService service) {
    super(1);
    this.streamFn = streamFn;
    this.service = service;
  }

  public final void logXmlError(Throwable err) {
    Intrinsics.checkNotNullParameter(err, "it");
    if (err instanceof RuntimeException && err.getCause() instanceof XmlPullParserException) {
      String name = streamFn.getClass().getName();
      Intrinsics.checkNotNull(name);
      PiApiService.DefaultImpls.logMessage(service, name);
    }
  }

  @Override
  public Object invoke(Object arg) {
    this.logXmlError((Throwable) arg);
    return Unit.INSTANCE;
  }
}
