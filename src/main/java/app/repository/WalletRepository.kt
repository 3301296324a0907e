package app.repository

import app.model.QuoValueCode
import app.model.QuoValues
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The values held by the wallet, and charging a value code into it.
 */
interface WalletRepository {
    /**
     * When readonlyMainWallet is left out, false is passed. The wallet is emitted once.
     */
    fun getWallet(readonlyMainWallet: Boolean = false): Single<QuoValues>

    /**
     * Completes with no value. A failure ends the Completable with an error.
     */
    fun fetchQuoValue(qCode: QuoValueCode): Completable
}
