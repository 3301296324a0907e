package domain

import app.model.Acceptance
import app.model.UserInfo
import app.value.PushDeviceToken
import app.value.WalletCode
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

/**
 * The user's record on the server.
 */
interface UserRepo {
    /**
     * Completable: success carries no value; a failure arrives as an error.
     */
    fun sendWalletCode(wCode: WalletCode): Completable

    fun getUserInfo(): Single<UserInfo>

    /** Withdraws the user as of [today]. */
    fun deleteUser(today: Date): Completable

    /**
     * Gives one Boolean; a failed check is an error, not false.
     */
    fun isRegistered(): Single<Boolean>

    fun registerPushToken(pushDeviceToken: PushDeviceToken): Completable

    fun submitAcceptance(acceptance: Acceptance): Completable
}
