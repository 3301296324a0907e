/*
 * Binds one list row to a PassCodeSetting and a click listener: the item's title goes into
 * titleText and the listener onto the row's root layout. Each setter records a dirty bit and
 * requests a rebind, and executeBindings applies only the parts whose bits are set. Nothing is
 * observed, so the row rebinds only when a setter or invalidateAll runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.PassCodeSetting;

public class ItemDetailBinding extends TextItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both tables are null because the layout has no includes and no views found by id alone; the
     * two bound views come from tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a field change
     * to handle.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 10 select the listener and the item; any other id returns false.
        if (9 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setItem((PassCodeSetting) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setItem(PassCodeSetting item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        PassCodeSetting item = this.item;
        String androidTextViewItemTitle = null;
        // 5 is listener bit 0x1 plus invalidate bit 0x4, and 6 is item bit 0x2 plus 0x4. For
        // example, after setItem alone the flags are 2, so only the title is updated and the
        // listener is left as it was.
        long dirtyFlagsAny2 = (dirtyFlags) & (5L);
        long dirtyFlagsAny3 = (dirtyFlags) & (6L);
        if (dirtyFlagsAny3 != 0) {
            // A null item leaves the title null, so the row shows no title.
            if (item != null) {
                // read item.title
                androidTextViewItemTitle = item.getTitle();
            }
        }
        if (dirtyFlagsAny2 != 0) {
            // Passing null here removes a listener set earlier.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (dirtyFlagsAny3 != 0) {
            TextViewBindingAdapter.setText(this.titleText, androidTextViewItemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set; it is part of both masks, so the next pass rebinds both the title
            // and the listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout and bindings[1] the title; the local field
        // count is 0 because nothing is observed.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
        flag mapping end*/
}
