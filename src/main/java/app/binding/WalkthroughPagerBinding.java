/*
 * Binds the walkthrough pager screen to WalkthroughViewModel. The next and previous buttons get
 * ClickListenerImpl instances that call back into onClick, which forwards to onNextClick or
 * onPreviousClick on the current view model. The ViewPager2 and TabLayout are only mapped by id
 * here. dirtyFlags uses bit 0x1 for a new view model and 0x2 for full invalidation, and only 0x2
 * attaches the listeners.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import callback.ClickListenerImpl;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughViewModel;

public class WalkthroughPagerBinding extends WalkthroughFragmentBinding implements ClickListenerImpl.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    private long dirtyFlags = -1L;
    
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    
    static {
        // view_pager and tab_layout take slots 3 and 4 by id. Slots 1 and 2 are the two buttons
        // found from their binding tags, and slot 0 is the root.
        viewIdMap.put(R.id.view_pager, 3);
        viewIdMap.put(R.id.tab_layout, 4);
    }

    public WalkthroughPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, bindingIncludes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the id that setViewModel passes to notifyPropertyChanged. Any other id returns
        // false.
        if (15 == variableId) {

            setViewModel((WalkthroughViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalkthroughViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1. No rebinding is needed, because onClick reads
            // this.viewModel when the click happens.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // viewId matches the ids given to ClickListenerImpl in the constructor: 1 for the next
        // button and 2 for the previous button. Nothing happens when no view model is set.
        switch(viewId) {
            case 1:
            {
                WalkthroughViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNextClick();
                }
                break;
            }
            case 2:
            {
                WalkthroughViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPreviousClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are set only on full invalidation, such as the constructor's first pass with
        // flags 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
                this.nextButton.setOnClickListener(this.firstClickListener);
                this.previousButton.setOnClickListener(this.secondClickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private WalkthroughPagerBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 0
            , (Button) objs[1]
            , (Button) objs[2]
            , (TabLayout) objs[4]
            , (ViewPager2) objs[3]
        );
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.secondClickListener = new ClickListenerImpl(this, 2);
        // Both listeners exist before invalidateAll, so the first pass attaches non-null
        // listeners.
        this.firstClickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

}
