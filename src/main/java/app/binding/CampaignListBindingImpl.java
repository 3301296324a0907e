/*
 * Binds the campaign list screen to a CampaignViewModel that exposes three LiveData values: the
 * item list, a list status and an entry result. Each LiveData is registered in its own observer
 * slot (items 0, entry result 1, status 2). A change comes back through onFieldChange, which sets
 * that slot's dirty bit and returns true so a rebind follows. executeBindings then derives four
 * view states from the pending bits: the list items with the status-text visibility, the status
 * message, the empty image's visibility and the progress bar's visibility. Bits from 0x20 up live
 * only in its local copy and record which branch of each condition was taken.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.ui.AnswerUtils;
import app.notify.ResultState;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerViewKt;
import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CampaignListBindingImpl extends CampaignsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every bound view is located through its binding tag.
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout at slot 0 is held here because the superclass constructor does not
     * take it.
     */
    private final ConstraintLayout rootLayout;

    public CampaignListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the recycler, 2 the status text, 3 the progress bar and 4
        // the empty image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CampaignListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one for each observed LiveData.
        super(bindingComponent, root, 3
            , (BindingRecyclerView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.campaignList.setTag(null);
        this.emptyImageView.setTag(null);
        this.statusTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask executeBindings tests, so a full invalidate recomputes
                // and rewrites all four view groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setViewModel((CampaignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CampaignViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Like 0x10, bit 0x8 is inside every mask, because a new model changes every derived
            // value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected  boolean onFieldChange(
        int localFieldId, Object object, int fieldId        ) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot numbers here and there must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeCampaignList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCampaignDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCampaignStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCampaignList(androidx.lifecycle.MutableLiveData CampaignList, int fieldId) {
        // Only field id 0 is handled. Any other id leaves the flags alone and returns false, so no
        // rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 reaches the masks for the list items, status-text visibility and
                        // empty image, but not those for the progress bar or the message.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCampaignDetail(androidx.lifecycle.MutableLiveData CampaignDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 falls only in the 0x1e progress mask, so an entry-result change
                        // updates the progress bar alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCampaignStatus(androidx.lifecycle.MutableLiveData CampaignStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 reaches the empty image, the message and the progress bar, but
                        // not the list items.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. Bits that observers set during
            // the pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampaignViewModel viewModel = this.viewModel;
        int emptyImageVisibility = View.VISIBLE;
        LiveData campaignItemsLiveData;
        int campaignItemsNull;
        boolean statusLoading;
        boolean statusNotLoading;
        String statusMessage;
        List campaignItems;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Items are read only when the items, model or invalidate bit is set. Otherwise the
            // locals take defaults, and the not-loading branch below reads the items if it needs
            // them.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.campaignItemsLiveData
                    campaignItemsLiveData = viewModel.getCampaignItemsLiveData();
                } else {
                    campaignItemsLiveData = null;
                }
                // Registers the items LiveData in slot 0, replacing any earlier one. A null value
                // removes the observer.
                updateLiveDataRegistration(0, campaignItemsLiveData);
                if (campaignItemsLiveData != null) {
                    campaignItems = (List) campaignItemsLiveData.getValue();
                } else {
                    campaignItems = null;
                }
                if (campaignItems == null) {
                    campaignItemsNull = 1;
                } else {
                    campaignItemsNull = 0;
                }
                // Records the null check: 0x1000 for null items, 0x800 otherwise. Later, 0x800
                // gates the isEmpty call.
                if ((dirtyFlags & 0x4019L) != 0) {
                    if (campaignItemsNull != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                campaignItemsNull = 0;
                campaignItemsLiveData = null;
                campaignItems = null;
            }
            LiveData campaignStatusLiveData;
            if (viewModel != null) {
                // read viewModel.campaignListLiveData
                campaignStatusLiveData = viewModel.getCampaignListLiveData();
            } else {
                campaignStatusLiveData = null;
            }
            // The status LiveData goes into slot 2, matching onChangeCampaignStatus. It is read on
            // every pass that enters this block.
            updateLiveDataRegistration(2, campaignStatusLiveData);
            ResultState campaignStatus;
            if (campaignStatusLiveData != null) {
                campaignStatus = (ResultState) campaignStatusLiveData.getValue();
            } else {
                campaignStatus = null;
            }
            statusLoading = AnswerUtils.isLoading(campaignStatus);
            // 0x400 records loading and 0x200 not loading. Later, 0x200 decides whether the entry
            // result is consulted.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (statusLoading) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Not-loading feeds the empty image, so it is derived only under the image's mask
            // 0x1d. When true, 0x4000 is recorded, which later makes the items be read if they
            // were skipped above.
            long statusDirtyFlags = dirtyFlags & 0x1dL;
            if (statusDirtyFlags != 0) {
                statusNotLoading = !statusLoading;
                if (statusDirtyFlags != 0) {
                    if (statusNotLoading) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                statusNotLoading = false;
            }
            // The message is built only under 0x1c. stateMessageOrDefaults receives the status
            // together with the loading, empty and error strings, read through the status view's
            // resources.
            statusMessage = (dirtyFlags & 0x1cL) != 0
                    ? AnswerUtils.stateMessageOrDefaults(campaignStatus, statusTextView.getResources().getString(R.string.campaign_loading),
                    statusTextView.getResources().getString(R.string.campaign_empty),
                    statusTextView.getResources().getString(R.string.campaign_error)) : null;
        } else {
            // No low bit is pending, so none of the view writes at the end run.
            statusLoading = false;
            campaignItemsNull = 0;
            statusNotLoading = false;
            campaignItemsLiveData = null;
            statusMessage = null;
            campaignItems = null;
        }
        boolean listEmpty;
        boolean progressShown;
        if ((dirtyFlags & 0x4200L) != 0) {
            // When only the status changed, the items block above was skipped. Here the items are
            // read and registered so that the emptiness check has them.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    campaignItemsLiveData = viewModel.getCampaignItemsLiveData();
                }
                updateLiveDataRegistration(0, campaignItemsLiveData);
                if (campaignItemsLiveData != null) {
                    campaignItems = (List) campaignItemsLiveData.getValue();
                }
                if (campaignItems == null) {
                    campaignItemsNull = 1;
                } else {
                    campaignItemsNull = 0;
                }
                if ((dirtyFlags & 0x4019L) != 0) {
                    if (campaignItemsNull != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // The entry result is consulted only when the status is not loading.
            if ((dirtyFlags & 0x200L) != 0) {
                LiveData entryResultLiveData;
                if (viewModel != null) {
                    // read viewModel.entryResultLiveData
                    entryResultLiveData = viewModel.getEntryResultLiveData();
                } else {
                    entryResultLiveData = null;
                }
                listEmpty = true;
                // The entry result LiveData goes into slot 1, matching onChangeCampaignDetail. It
                // is registered only on passes where the status is not loading.
                updateLiveDataRegistration(1, entryResultLiveData);
                progressShown = AnswerUtils.isLoading(entryResultLiveData != null ? (ResultState) entryResultLiveData.getValue() : null);
            } else {
                listEmpty = true;
                progressShown = false;
            }
        } else {
            listEmpty = true;
            progressShown = false;
        }
        // The progress bar's mask 0x1e covers the entry result, status, model and invalidate bits,
        // so item changes never touch it.
        long progressDirtyFlags = dirtyFlags & 0x1eL;
        int progressVisibility;
        if (progressDirtyFlags != 0) {
            // The bar is VISIBLE when either the status or the entry result is loading, and
            // INVISIBLE otherwise, so it keeps its layout space. Example: status done and entry
            // loading gives VISIBLE; both done gives INVISIBLE.
            if (statusLoading) {
                progressShown = true;
            }
            if (progressDirtyFlags != 0) {
                if (progressShown) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if (!progressShown) {
                progressVisibility = View.INVISIBLE;
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            progressVisibility = View.VISIBLE;
        }
        // isEmpty is called only when the non-null branch (0x800) was recorded. Otherwise the
        // value is false.
        boolean campaignItemsEmpty = (dirtyFlags & 0x800L) != 0 && campaignItems != null ? campaignItems.isEmpty() : false;
        int statusTextVisibility;
        if ((dirtyFlags & 0x4019L) != 0) {
            // Non-null items take listEmpty from isEmpty. Null items leave it true from the block
            // above, so a null list counts as empty.
            if (campaignItemsNull == 0) {
                listEmpty = campaignItemsEmpty;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (listEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The status text is hidden only when the list has items. For example, two items give
            // INVISIBLE, and an empty or null list gives VISIBLE. This value is written to the
            // view only under 0x19.
            statusTextVisibility = (dirtyFlags & 0x19L) != 0 && !listEmpty ? View.INVISIBLE : View.VISIBLE;
        } else {
            listEmpty = false;
            statusTextVisibility = View.VISIBLE;
        }
        long emptyDirtyFlags = dirtyFlags & 0x1dL;
        if (emptyDirtyFlags != 0) {
            // While the status is loading, the empty image is forced hidden.
            if (!statusNotLoading) {
                listEmpty = false;
            }
            if (emptyDirtyFlags != 0) {
                if (listEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: not loading with an empty list keeps listEmpty true and the image VISIBLE.
            // Two items, or a loading status, give INVISIBLE.
            if (!listEmpty) {
                emptyImageVisibility = View.INVISIBLE;
            }
        }
        // The items go to the recycler, even when null, whenever the items, model or invalidate
        // bit is pending.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingRecyclerViewKt.setItems(this.campaignList, campaignItems);
            this.statusTextView.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.emptyImageView.setVisibility(emptyImageVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.statusTextView, statusMessage);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    /**
     * Only bits 0x1 to 0x10 are ever stored here. Higher bits exist only in the local copy inside
     * executeBindings, and the constructor's invalidateAll replaces the all-ones start value with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.campaignItemsLiveData
        flag 1 (0x2L): viewModel.entryResultLiveData
        flag 2 (0x4L): viewModel.campaignListLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        higher flags select conditionally evaluated expressions
    flag mapping end*/
}
