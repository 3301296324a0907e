/*
 * Binds MainBinding's two Boolean variables to the bottom navigation and toolbar through
 * ViewEnabledBinder. Setters store a value, set a dirty bit (0x1 for the button flag, 0x2 for the
 * navigation flag) and request a rebind. executeBindings then takes and clears the bits and calls
 * only the binders whose bits are set. Bit 0x4, set by invalidateAll, rebinds both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binder.ViewEnabledBinder;
import jp.calterio.android.quocardpay.R;

public class MainBindingImpl extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 7 come from view ids. Slots 0 to 2 (root, toolbar, bottom navigation) come from
     * layout tags and have their tags cleared in the constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLogo, 3);
        viewsWithIds.put(R.id.toolbarTitle, 4);
        viewsWithIds.put(R.id.container, 5);
        viewsWithIds.put(R.id.fragment_container, 6);
        viewsWithIds.put(R.id.button_payment, 7);
    }

    private final CoordinatorLayout rootLayout4;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageButton) bindings[7], (ConstraintLayout) bindings[5],
                (FrameLayout) bindings[6], (BottomNavigationView) bindings[2], (Toolbar) bindings[1],
                (ImageView) bindings[3], (TextView) bindings[4]);
        this.rootLayout4 = (CoordinatorLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.bottomNavigation.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 ANDed with both 0x5 and 0x6 is nonzero, so a full invalidate rebinds both views,
            // each with false for a null variable.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the button flag and id 5 the navigation flag; other ids return false.
        if (6 == variableId) {
            setButtonEnabled((Boolean) variable);
        } else if (5 == variableId) {
            setNavigationVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigationVisible(Boolean NavigationVisible) {
        this.isNavigationVisible = NavigationVisible;
        synchronized (this) {
            // Bit 0x2 falls only in the 0x6 mask, so setting this flag rebinds just the bottom
            // navigation.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setButtonEnabled(Boolean ButtonEnabled) {
        this.isButtonEnabled = ButtonEnabled;
        synchronized (this) {
            // For example, setButtonEnabled(true) gives flags 0x1: 0x1 & 0x5 is nonzero and 0x1 &
            // 0x6 is zero, so only the toolbar binder runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets a setter called during the pass schedule its own
            // rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.Boolean buttonEnabled = this.isButtonEnabled;
        java.lang.Boolean navigationVisible = this.isNavigationVisible;

        boolean buttonEnabledBoolean0 = false;
        boolean navigationVisibleBoolean0 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable disables rather than
            // throwing.
            buttonEnabledBoolean0 = ViewDataBinding.safeUnbox(buttonEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            navigationVisibleBoolean0 = ViewDataBinding.safeUnbox(navigationVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewEnabledBinder.bindBottomNavigation(this.bottomNavigation, navigationVisibleBoolean0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The toolbar is driven by the button-enabled flag, not by navigation visibility.
            ViewEnabledBinder.bindToolbar(this.toolbar, buttonEnabledBoolean0);
        }
    }
}
