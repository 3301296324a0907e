package jp.calterio.android.quocardpay.presenter.launch

/**
 * Thrown by CheckLaunchConditions for a failed availability check; LaunchViewModel sends the user
 * to the failure's url.
 */
class GoogleApiAvailabilityException(val failure: GoogleApiAvailabilityResult.Failure) : GooglePlayException(failure.url)
