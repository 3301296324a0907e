/*
 * Fills a deals row from a DealItem: amount, formatted record date and type go to three text
 * views. setDealItem stores the item, marks bit 0x1 dirty and requests a rebind, while
 * invalidateAll marks 0x2. executeBindings later takes and clears the dirty bits under a lock and,
 * if either bit is set, reads the item and writes all three texts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.deals.DealsAdapter;
import app.util.DateExtKt;
import jp.calterio.android.quocardpay.R;

public class DealsItemBindingImpl extends DealsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots after the bound ones:
        // guideline at 4 and textViewAmountConcurrency at 5, which the constructor passes on as
        // dateText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.guideline, 4);
        sViewsWithIds.put(jp.calterio.android.quocardpay.R.id.textViewAmountConcurrency, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DealsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the bound text views at 1 to 3, and the two id-only views at 4
        // and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DealsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no LiveData or observable fields, which
        // is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.amountText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id of dealItem here, and setDealItem announces changes with the same
        // id; any other id is left unset and reported as false.
        if (7 == variableId) {
            setDealItem((DealsAdapter.DealItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealItem(@Nullable DealsAdapter.DealItem DealItem) {
        this.mDealItem = DealItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the flags in one locked step: a setDealItem that runs after this
            // re-marks 0x1 for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealsAdapter.DealItem dealItem = mDealItem;
        java.lang.String dealItemGetRecordDateFormatDate = null;
        java.lang.String dealItemGetAmount = null;
        java.lang.String dealItemGetType = null;
        java.util.Date dealItemGetRecordDate = null;

        // 0x3 covers both the item bit and the invalidate bit; after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 is nonzero, so all texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, type, amount and date stay null and the text views get null
                // text; formatDate still runs, with a null date.
                if (dealItem != null) {
                    // read dealItem.getType()
                    dealItemGetType = dealItem.getType();
                    // read dealItem.getAmount()
                    dealItemGetAmount = dealItem.getAmount();
                    // read dealItem.getRecordDate()
                    dealItemGetRecordDate = dealItem.getRecordDate();
                }


                // read formatDate(dealItem.getRecordDate(), deal_record_date_format)
                dealItemGetRecordDateFormatDate = DateExtKt.formatDate(dealItemGetRecordDate, titleText.getResources().getString(R.string.deal_record_date_format));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, dealItemGetAmount);
            TextViewBindingAdapter.setText(this.titleText, dealItemGetRecordDateFormatDate);
            TextViewBindingAdapter.setText(this.subtitleText, dealItemGetType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealItem
        flag 1 (0x2L): null
    flag mapping end*/
}
