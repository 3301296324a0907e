package app.gateway

import app.model.Acceptance
import app.model.NonRegisteredMailAddress
import app.value.AuthCode
import io.reactivex.Completable

/**
 * Registration by mail: a code is sent to the address, then the code registers the member.
 */
interface MailAuthGateway {
    /**
     * Call first; the code sent to this address is what registration needs.
     */
    fun sendAuthCode(mailAddress: NonRegisteredMailAddress): Completable

    /**
     * Completes once the code is accepted and the member is registered.
     */
    fun registerMailAddress(mailAddress: NonRegisteredMailAddress, authCode: AuthCode, acceptance: Acceptance): Completable
}
