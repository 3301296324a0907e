/*
 * Fills the three text views of an expiration date row from the QuoValue given to setViewModel.
 * setViewModel sets one dirty bit and invalidateAll sets another, and each requests a rebind.
 * executeBindings then takes and clears the bits under the lock. If either bit is set, it derives
 * the franchise label, the formatted date and the comma-grouped balance, and writes all three
 * views. No observables are registered, so a refresh comes only from these calls or from the
 * constructor's own invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import app.util.DateExtKt;
import app.model.QuoValue;
import app.model.ThousandsFormatter;
import app.ui.ExpirationDateHelper;
import jp.calterio.android.quocardpay.R;

/**
 * Binds one expiration date row, formatting its date, remaining balance and franchise name from a
 * QuoValue.
 */
public class ExpirationDateListItemBindingImpl extends ExpirationDateListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions get fixed slots after the bound ones: the guideline
     * goes to slot 4 and the concurrency text to slot 5. These are the indexes the constructor
     * casts.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll, and executeBindings reacts to
     * either one.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.text_concurrency, 5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-refresh bit alone, including the
            // constructor's initial -1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 11 is the variable id for the view model. Any other id is rejected by returning false.
        if (11 == variableId) {
            this.setViewModel((QuoValue)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final QuoValue viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        // Tells property listeners of this binding that variable 11 changed, then schedules the
        // rebind.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        long balance;
        synchronized (this) {
            // The flags are copied and cleared under one lock. A setViewModel arriving during the
            // bind therefore sets fresh bits and is not lost.
            mDirtyFlags = this.mDirtyFlags;
            balance = 0L;
            this.mDirtyFlags = 0L;
        }
        // Reads the field once, so the whole bind uses a single model even if it is replaced
        // meanwhile.
        final QuoValue viewModel = this.viewModel;
        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so all three
        // views are recomputed and written.
        final long viewModelFlags = mDirtyFlags & 0x3L;
        Date date = null;
        String text = null;
        String franchiseName;
        String remainingText;
        if (viewModelFlags != 0x0L) {
            franchiseName = ExpirationDateHelper.stateTextOrDefault(viewModel, this.franchiseTextView.getResources().getString(R.string.expiration_date_franchise_common));
            // With a null model the date stays null and the balance stays 0, so the remaining text
            // is the formatting of 0.
            if (viewModel != null) {
                date = viewModel.getExpireDate();
                balance = viewModel.getBalance();
            }
            // The date pattern and the fallback text both come from string resources, resolved
            // through the date view's resources.
            text = DateExtKt.formatDateOrDefault(date, this.dateTextView.getResources().getString(R.string.expiration_date_date_format), this.dateTextView.getResources().getString(R.string.expiration_date_date_default));
            remainingText = ThousandsFormatter.formatWithCommas(balance);
        }
        else {
            remainingText = null;
            franchiseName = null;
        }
        if (viewModelFlags != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTextView, remainingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.franchiseTextView, franchiseName);
        }
    }

    public ExpirationDateListItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects the layout's six views into an array indexed by slot, with the root
        // at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ExpirationDateListItemBindingImpl.sIncludes, ExpirationDateListItemBindingImpl.sViewsWithIds));
    }

    private ExpirationDateListItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot 1 is the date, 3 the remaining balance and 2 the franchise. Slots 4 and 5 come from
        // sViewsWithIds.
        super(bindingComponent, root, 0, (Guideline)array[4], (TextView)array[5], (AppCompatTextView)array[1], (AppCompatTextView)array[3], (AppCompatTextView)array[2]);
        // Marks everything dirty until invalidateAll replaces it with the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag((Object)null);
        this.dateTextView.setTag((Object)null);
        this.remainingTextView.setTag((Object)null);
        this.franchiseTextView.setTag((Object)null);
        this.setRootTag(root);
        // Schedules the first bind, so the row is filled even before any model is set.
        this.invalidateAll();
    }
}
