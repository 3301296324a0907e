/*
 * Drives the nested MainBinding from two view models. The topics view model's getLoading value
 * becomes mainContent's button-enabled value, and the campaign view model's getLoading value
 * becomes its navigation-visible value. Setters and LiveData observers mark bits in dirtyFlags,
 * and executeBindings recomputes only the affected values, pushes them into the child and then
 * runs the child's own pass. setLifecycleOwner, invalidateAll and hasPendingBindings each forward
 * to mainContent so parent and child stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigation.NavigationView;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel;
import jp.calterio.android.quocardpay.presenter.topics.TopicsViewModel;

public class MainActivityBindingImpl extends MainActivityBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Bit 0x1 means the campaign LiveData changed, 0x2 the topics LiveData changed, 0x4
     * mainContent changed, 0x8 the topics view model was set, 0x10 the campaign view model was set
     * and 0x20 a full invalidation.
     */
    private long dirtyFlags = -1L;
    
    static {
        bindingIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 contains one included main_content layout, whose binding goes in slot
        // 1. nav_view is found by id in slot 2, which gives the three slots passed to mapBindings.
        bindingIncludes.setIncludes(0, new String[] {"main_content"}, new int[] {1}, new int[] {R.layout.main_content});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nav_view, 2);
    }

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, bindingIncludes, viewIdMap));
    }

    private boolean onChangeCampaignLiveData(MutableLiveData<Boolean> campaignLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTopicsLiveData(MutableLiveData<Boolean> topicsLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMainContent(MainBinding mainContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateLiveDataRegistration calls in executeBindings. Slot 2 is
        // the nested binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCampaignLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTopicsLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMainContent((MainBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the child's own LiveData observers follow the same lifecycle
        // as the parent's.
        super.setLifecycleOwner(lifecycleOwner);
        this.mainContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 and 3 are the ids the two setters pass to notifyPropertyChanged. Any other id returns
        // false.
        if (14 == variableId) {

            setTopicsViewModel((TopicsViewModel) variable);
        }

        else if (3 == variableId) {

            setCampaignViewModel((CampaignViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCampaignViewModel(@Nullable CampaignViewModel viewModel) {
        this.campaignViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTopicsViewModel(@Nullable TopicsViewModel viewModel) {
        this.topicsViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopicsViewModel viewModel = this.topicsViewModel;
        CampaignViewModel viewModel0 = this.campaignViewModel;
        Boolean viewModelButtonEnabledGet = null;
        Boolean viewModel0NavigationVisibleGet = null;
        LiveData<Boolean> viewModelButtonEnabled = null;
        LiveData<Boolean> viewModel0NavigationVisible = null;

        // 0x2a is 0x2|0x8|0x20, so topics loading is re-read when its LiveData fires, when the
        // topics view model changes, or on full invalidation. For example, flags 0x10 (only the
        // campaign view model set) skip this block and run the 0x31 block.
        if ((dirtyFlags & 0x2aL) != 0) {


                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelButtonEnabled);

                // No unboxing happens here, so the Boolean stays null when there is no view model
                // or no value and reaches the child as null.
                viewModelButtonEnabledGet = (viewModelButtonEnabled != null) ? (Boolean) viewModelButtonEnabled.getValue() : null;
        }
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel0 != null) {
                    viewModel0NavigationVisible = viewModel0.getLoading();
                }
                updateLiveDataRegistration(0, viewModel0NavigationVisible);

                viewModel0NavigationVisibleGet = (viewModel0NavigationVisible != null) ? (Boolean) viewModel0NavigationVisible.getValue() : null;
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                this.mainContent.setButtonEnabled(viewModelButtonEnabledGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                this.mainContent.setNavigationVisible(viewModel0NavigationVisibleGet);
        }
        // Runs the child's pending pass now, so the values set above reach its views during this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.mainContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the child alone also counts as pending for the parent.
        if (this.mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        // Invalidates the child too, so a full rebind refreshes both layouts.
        this.mainContent.invalidateAll();
        requestRebind();
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 3
            , (DrawerLayout) objs[0]
            , (MainBinding) objs[1]
            , (NavigationView) objs[2]
        );
        this.drawerLayout.setTag(null);
        // Marks mainContent as contained in this binding, so the child's rebind requests are
        // routed through the parent.
        setContainedBinding(this.mainContent);
        setRootTag(view);
        // Sets bit 0x20 and requests the first pass, replacing the initial -1 flags.
        invalidateAll();
    }

}
