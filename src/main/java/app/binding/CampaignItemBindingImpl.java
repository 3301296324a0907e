/*
 * Fills one campaign row from a CampaignInfo model. The constructor maps the inflated row into
 * typed views and schedules a first bind. setViewModel stores the model, sets a dirty bit and
 * requests a rebind, and executeBindings later reads every model property and writes the image,
 * texts, visibilities and button state in one pass. The dirty-flag word is the only shared state,
 * and it is read and written only while holding this instance's lock. Both dates are formatted
 * with the same format-string resource.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.net.URL;
import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ImageBindingAdapter;
import app.ui.VisibilityBindingAdapter;
import app.model.CampaignInfo;
import app.util.DateExtKt;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignButtonBinder;

public class CampaignItemBindingImpl extends CampaignsListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The term label and its separator are found by resource id rather than by binding tag.
        // mapBindings stores them at slots 8 and 9, which the constructor casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.campaignTermTextView, 8);
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.campaignTermSeparatorTextView, 9);
    }

    public CampaignItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array: slot 0 holds the root layout, slots 1 to 7 hold
        // the views with binding expressions, and slots 8 and 9 hold the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CampaignItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this row observes no LiveData or observable fields,
        // which is why onFieldChange has no cases. Casts follow the superclass constructor's
        // parameter order, not slot order; for example slot 9 (separator) is passed before slot 8
        // (term).
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (AppCompatButton) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each bound view. The term and separator
        // views are skipped because they were found by id.
        this.campaignImageView.setTag(null);
        this.campaignLayout.setTag(null);
        this.prizeGroup.setTag(null);
        this.noteTextView.setTag(null);
        this.endDateTextView.setTag(null);
        this.actionButton.setTag(null);
        this.startDateTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty word with the invalidate bit and requests the first
        // bind, so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone falls inside the 0x3 mask in executeBindings, so every view is
                // rewritten. With no model set, the views receive null and false values.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return false == false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts. Any other id returns false, so the
        // caller can tell the variable is not declared here. A value for id 2 that is not a
        // CampaignInfo fails the cast.
        if (2 == variableId) {
            setViewModel((CampaignInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CampaignInfo ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate bit when the model is set before the first bind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected  boolean onFieldChange(
        int localFieldId, Object object, int fieldId        ) {
        // There are no cases: with zero observed fields no change is handled, so the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setViewModel during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Date viewModelEndDate = null;
        String viewModelNote = null;
        String viewModelTitle = null;
        URL viewModelImageUrl = null;
        boolean viewModelIsPrizeAvailable = false;
        boolean viewModelIsValid = false;
        Date viewModelStartDate = null;
        CampaignInfo viewModel = this.viewModel;
        String campaignStartDateLiveDataTextGetResourcesGetStringCampaignDateTimeFormat = null;
        String campaignEndDateLiveDataTextGetResourcesGetStringCampaignDateTimeFormat = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model every local stays null or false, and those defaults reach the
                // adapters below. formatDate then receives null dates.
                if (viewModel != null) {
                    // read viewModel.endDate
                    viewModelEndDate = viewModel.getEndDate();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.prizeAvailable
                    viewModelIsPrizeAvailable = viewModel.isPrizeAvailable();
                    // read viewModel.startDate
                    viewModelStartDate = viewModel.getStartDate();
                    // read viewModel.note
                    viewModelNote = viewModel.getNote();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.isValid
                    viewModelIsValid = viewModel.isValid();
                }


                // read DateExtKt.formatDate(viewModel.startDate, @string/campaign_date_time_format)
                campaignStartDateLiveDataTextGetResourcesGetStringCampaignDateTimeFormat = DateExtKt.formatDate(viewModelStartDate, startDateTextView.getResources().getString(R.string.campaign_date_time_format));
                // read DateExtKt.formatDate(viewModel.endDate, @string/campaign_date_time_format)
                campaignEndDateLiveDataTextGetResourcesGetStringCampaignDateTimeFormat = DateExtKt.formatDate(viewModelEndDate, endDateTextView.getResources().getString(R.string.campaign_date_time_format));
        }
        // This is the same 0x3 mask as above, so whenever any bit was pending all eight view
        // updates run together; no single property is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.campaignImageView, viewModelImageUrl);
            VisibilityBindingAdapter.setVisible(this.prizeGroup, viewModelIsPrizeAvailable);
            TextViewBindingAdapter.setText(this.noteTextView, viewModelNote);
            // The note's visibility follows isValid, independent of whether the note text set on
            // the previous line is empty.
            VisibilityBindingAdapter.setVisible(this.noteTextView, viewModelIsValid);
            TextViewBindingAdapter.setText(this.endDateTextView, campaignEndDateLiveDataTextGetResourcesGetStringCampaignDateTimeFormat);
            // The button adapter receives the whole model, possibly null, rather than a single
            // property.
            CampaignButtonBinder.bindCampaignButton(this.actionButton, viewModel );
            TextViewBindingAdapter.setText(this.startDateTextView, campaignStartDateLiveDataTextGetResourcesGetStringCampaignDateTimeFormat);
            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitle);
        }
    }
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidate. The constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
