package jp.calterio.android.quocardpay.data.datastore.response;

import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;

import exception.AuthenticationLockedException;

/**
 * Responses that carry a lock remind time and can turn it into an AuthenticationLockedException.
 */
public interface HasAuthenticationLockedError {

    final class DefaultImpls {
        /**
         * Integer.parseInt throws NumberFormatException if the remind time is not an integer
         * string, so the exception itself cannot be built then.
         */
        public static AuthenticationLockedException toException(HasAuthenticationLockedError e) {
            SyoriStsLabel.AuthenticationLocked authenticationLocked = SyoriStsLabel.AuthenticationLocked.INSTANCE;
            return new AuthenticationLockedException(authenticationLocked, authenticationLocked + ":remindHour[" + e.getQUOAPI_LOCK_REMIND_TIME() + "]", Integer.parseInt(e.getQUOAPI_LOCK_REMIND_TIME()));
        }
    }

    String getQUOAPI_LOCK_REMIND_TIME();

    void setQUOAPI_LOCK_REMIND_TIME(String str);

    AuthenticationLockedException toException();
}
