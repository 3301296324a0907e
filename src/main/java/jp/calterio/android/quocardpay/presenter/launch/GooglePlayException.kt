package jp.calterio.android.quocardpay.presenter.launch

/**
 * The launch check failed because Google Play services can't be used; url is the page that lets
 * the user install or update them.
 */
open class GooglePlayException(val url: String) : RuntimeException("Google Play services unavailable: $url")
