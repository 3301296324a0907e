/*
 * Concrete binding for a layout with a ConstraintLayout root and one TextView, built on
 * ExpirationDateViewBinding. It declares no variables and registers no observers, so
 * executeBindings only clears dirtyFlags. setVariable accepts any id without storing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public class TextViewBinding extends ExpirationDateViewBinding  {
    
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    private long dirtyFlags = -1L;
    
    static {
        // textView is found by id in slot 1 and slot 0 is the root, which gives the two slots
        // passed to mapBindings.
        viewIdMap.put(R.id.textView, 1);
    }

    public TextViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, bindingIncludes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because a pass has nothing to recompute. The bit only makes
            // hasPendingBindings report true until the pass runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TextViewBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 0
            , (ConstraintLayout) objs[0]
            , (TextView) objs[1]
        );
        // Clears the tag on the root that the parent constructor stored as rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
