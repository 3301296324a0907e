/*
 * Both calls return an RxJava Single, which delivers one value or one error once it is subscribed.
 */
package domain

import app.model.CampaignEntryResult
import app.model.CampaignInfo
import io.reactivex.Single

/**
 * Campaigns and their instant-win entry.
 */
interface CampaignRepo {
    fun getCampaigns(): Single<List<CampaignInfo>>

    fun enterCampaign(campaign: CampaignInfo): Single<CampaignEntryResult>
}
