package app.model

import app.entity.QuoValueEntity
import java.net.URL

/**
 * The values held by the wallet (apif1080).
 */
data class QuoValues(val quoValues: List<QuoValue>) {
    /** The values that all stores take (no franchise limit); their balances make the common balance. */
    val allQuoValues: List<QuoValue>
        get() = quoValues.filter { it.franchiseType is QuoValueEntity.FranchiseInfo.Standard }

    /**
     * One entry per franchise whose values only its stores take: their balance, the common balance usable there
     * too, the earliest expiry, and the store list link that [storeLink] gives for the franchise's code.
     */
    fun mapWithCode(storeLink: (String) -> URL?): List<FranchiseInfo> {
        val commonSum = allQuoValues.sumOf { it.balance }
        return quoValues.filter { it.franchiseType is QuoValueEntity.FranchiseInfo.Exclusive }
            .groupBy { (it.franchiseType as QuoValueEntity.FranchiseInfo.Exclusive).franchise() }
            .map { (franchise, values) ->
                FranchiseInfo(franchise.name, values.sumOf { it.balance }, commonSum, values.minOf { it.expireDate }, storeLink(franchise.code))
            }
    }
}
