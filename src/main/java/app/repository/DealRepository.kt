package app.repository

import app.model.Deal
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

/**
 * The wallet's deals: the usage history, and the payments made since a time.
 */
interface DealRepository {
    /**
     * Payments made since from, as an Observable that can emit more than one list.
     */
    fun getDeals(from: Date): Observable<List<Deal>>

    /**
     * The usage history, emitted once.
     */
    fun getDeals(): Single<List<Deal>>
}
