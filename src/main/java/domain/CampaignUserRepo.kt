package domain

import app.model.CampaignUserAttribute
import io.reactivex.Completable

/**
 * The user attributes the campaign server keeps.
 */
interface CampaignUserRepo {
    /**
     * Completes with no value, or fails with the error.
     */
    fun submit(campaignUserAttribute: CampaignUserAttribute): Completable
}
