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
     * One entry per franchise whose values only its stores take: what is left at that franchise, the common
     * values (any store takes them, that franchise's too), the first of its values' expiry dates, and the link to
     * its stores that storeLink gives for the franchise's code.
     */
    fun mapWithCode(storeLink: (String) -> URL?): List<FranchiseInfo> {
        // The same sum goes into every entry, because Standard values are also taken at each
        // franchise's stores. An empty wallet gives 0 and no entries.
        val commonSum = quoValues.filter { it.franchiseType is QuoValueEntity.FranchiseInfo.Standard }.sumOf { it.balance }
        return quoValues.filter { it.franchiseType is QuoValueEntity.FranchiseInfo.Exclusive }
            .groupBy { (it.franchiseType as QuoValueEntity.FranchiseInfo.Exclusive).franchise() }
            .mapNotNull { (franchise, values) ->
                val expireDate = values.mapNotNull { it.expireDate }.minOrNull() ?: return@mapNotNull null
                // Example: Standard 500 and 300 plus Exclusive values 200 and 100 of one franchise
                // give one entry with 300 left and common 800.
                FranchiseInfo(franchise.name, values.sumOf { it.balance }, commonSum, expireDate, storeLink(franchise.code))
            }
    }
}
