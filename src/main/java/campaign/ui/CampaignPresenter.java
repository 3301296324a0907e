/*
 * Contract for the campaign screen: state streams for details, items, loading and selection, plus
 * selection, error-clearing and teardown actions.
 */
package campaign.ui;

import action.ActionFactory;
import app.model.CampaignInfo;

public interface CampaignPresenter {

    ActionFactory.ObservableEvent getDetailsState();

    ActionFactory.MessageStream getItemsState();

    ActionFactory.MessageStream getLoadingState();

    ActionFactory.MessageStream getSelectedState();


    void onDestroy();

    void selectCampaign(CampaignInfo info);

    void clearErrors();
}
