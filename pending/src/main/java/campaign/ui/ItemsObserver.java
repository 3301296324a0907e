package campaign.ui;

/**
 * Injection entry point. HiltFragmentBase casts its generated component to this type and passes
 * the resolved CampaignFragment.
 */
public interface ItemsObserver {
    void onItemsChanged(CampaignFragment camFragment);
}
