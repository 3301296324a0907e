/*
 * Binds the launch layout, which has no variables and no expressions. The logo is located by id,
 * and the bind step only clears the dirty flags. invalidateAll and the constructor still go
 * through the normal rebind cycle, so hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public class LaunchFragmentBindingImpl extends LaunchFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo has an id but no expression, so it takes fixed slot 1 after the root at 0.
        sViewsWithIds.put(R.id.imageView, 1);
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
            // The single full-refresh bit. Nothing in this binding depends on which bit is set.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to write, so clearing the flags is the whole bind.
            this.mDirtyFlags = 0L;
        }
    }

    public LaunchFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills two slots: the root and the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, LaunchFragmentBindingImpl.sIncludes, LaunchFragmentBindingImpl.sViewsWithIds));
    }

    private LaunchFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 0, (ImageView)array[1]);
        // Marks everything dirty until invalidateAll replaces it with bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
