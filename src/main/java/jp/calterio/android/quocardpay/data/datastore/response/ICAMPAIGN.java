/*
 * Contract for response types that convert themselves into a CampaignEntity.
 */
package jp.calterio.android.quocardpay.data.datastore.response;

import app.entity.CampaignEntity;

public interface ICAMPAIGN {
    CampaignEntity toEntity();
}
