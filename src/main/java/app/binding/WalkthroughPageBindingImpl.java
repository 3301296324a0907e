/*
 * Concrete walkthrough-page binding that maps the four child views by id and keeps the
 * ConstraintLayout root in a private field. It has no variables or observers, so its binding pass
 * only clears dirtyFlags, and setVariable returns true for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.calterio.android.quocardpay.R;

public class WalkthroughPageBindingImpl extends WalkthroughPageBinding  {
    
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    private long dirtyFlags = -1L;
    
    private final ConstraintLayout rootLayout;
    
    static {
        // Slots 1 to 4 are found by id and slot 0 is the root, which gives the five slots passed
        // to mapBindings. These indices must match the casts in the private constructor.
        viewIdMap.put(R.id.layout_top, 1);
        viewIdMap.put(R.id.text_walkthrough_message, 2);
        viewIdMap.put(R.id.image_walkthrough, 3);
        viewIdMap.put(R.id.text_description, 4);
    }

    public WalkthroughPageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, bindingIncludes, viewIdMap));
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
            // One bit marks a pending pass, and executeBindings resets it to zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private WalkthroughPageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 0
            , (ImageView) objs[3]
            , (LinearLayout) objs[1]
            , (AppCompatTextView) objs[4]
            , (TextView) objs[2]
        );
        // The root is not a parent field, so it is taken from slot 0 here before its tag is
        // cleared.
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 flags with bit 1 and schedules the first pass.
        invalidateAll();
    }

}
