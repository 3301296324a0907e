/*
 * Abstract binding for the main activity layout. It holds a DrawerLayout root, a NavigationView,
 * the main content's own MainBinding, and slots for a topics view model and a campaign view model.
 * Subclasses implement the two setters, and MainActivityBindingImpl pushes each view model's
 * loading state into mainContent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel;
import jp.calterio.android.quocardpay.presenter.topics.TopicsViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final MainBinding mainContent;
    @NonNull
    public final NavigationView navView;

    /**
     * Both fields are written only by the subclass setters and are read during binding passes.
     */
    protected TopicsViewModel topicsViewModel;
    protected CampaignViewModel campaignViewModel;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawerLayout,
        MainBinding mainContent,
        NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.mainContent = mainContent;
        this.navView = navView;
    }

    public abstract void setTopicsViewModel(@Nullable TopicsViewModel viewModel);
    public abstract void setCampaignViewModel(@Nullable CampaignViewModel viewModel);

}
