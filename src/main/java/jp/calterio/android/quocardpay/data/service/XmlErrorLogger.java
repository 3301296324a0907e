package jp.calterio.android.quocardpay.data.service;

import fb.l_2;

import gb.s_2;
import gb.t_2;

import org.xmlpull.v1.XmlPullParserException;

import ta.f0_2;

final class XmlErrorLogger extends t_2 implements l_2 {
  final l_2 streamFn;

  final PiApiService service;

  XmlErrorLogger(l_2 streamFn, PiApiService service) {
    super(1);
    this.streamFn = streamFn;
    this.service = service;
  }

  /**
   * Only a RuntimeException whose cause is XmlPullParserException is logged, and only the stream
   * function's class name is sent.
   */
  public final void logXmlError(Throwable err) {
    s_2.f(err, "it");
    if (err instanceof RuntimeException && err.getCause() instanceof XmlPullParserException) {
      String name = streamFn.getClass().getName();
      s_2.c(name);
      PiApiService.DefaultImpls.logMessage(service, name);
    }
  }

  @Override
  public Object invoke(Object arg) {
    this.logXmlError((Throwable) arg);
    return f0_2.a;
  }
}
