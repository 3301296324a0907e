/*
 * A response type with a lock remind time becomes an AuthenticationLockedException tagged with the
 * AuthenticationLocked status label.
 */
package jp.calterio.android.quocardpay.data.datastore.response

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel

import app.belletix.api.AuthenticationLockedException

interface HasAuthenticationLockedError {

    var QUOAPI_LOCK_REMIND_TIME: String

    fun toException(): AuthenticationLockedException {
        val authenticationLocked = SyoriStsLabel.AuthenticationLocked.INSTANCE
        // parseInt throws NumberFormatException unless the remind time is a decimal integer; for
        // example, "3" gives 3.
        return AuthenticationLockedException(authenticationLocked, "$authenticationLocked:remindHour[$QUOAPI_LOCK_REMIND_TIME]", Integer.parseInt(QUOAPI_LOCK_REMIND_TIME))
    }
}
