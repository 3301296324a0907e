package app.gateway

import app.model.NonRegisteredMailAddress
import app.value.AuthCode
import io.reactivex.Completable

/**
 * Changing the registered mail address: a code is sent to the new address, then the code confirms it.
 */
interface MailUpdateGateway {
    /**
     * Sends the code to the new address; call before the two-argument overload.
     */
    fun updateMailAddress(mailAddress: NonRegisteredMailAddress): Completable

    /**
     * Completes once the code confirms the new address.
     */
    fun updateMailAddress(mailAddress: NonRegisteredMailAddress, authCode: AuthCode): Completable
}
