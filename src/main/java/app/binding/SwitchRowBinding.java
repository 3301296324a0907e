/*
 * Binds a row (a ConstraintLayout root holding one Switch) to a PassCodeSetting and two listeners.
 * The PassCodeSetting supplies the switch's checked state and text. The click listener goes on
 * both the row and the switch, and the checked-change listener goes on the switch. Setters store
 * values in the base-class fields, set a bit and request a rebind, and executeBindings applies
 * only the parts whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.PassCodeSetting;

public class SwitchRowBinding extends SwitchRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 checkedListener, 0x2 clickListener, 0x4 viewModel, 0x8 full invalidation.
     */
    private long dirtyFlags = -1L;

    public SwitchRowBinding(DataBindingComponent component,
            View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the Switch.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private SwitchRowBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (Switch) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is part of each mask 0xc, 0xa and 0x9, so a full pass reapplies everything.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Known ids are 8, 9 and 10. Any other id returns false, and a value of the wrong type
        // makes the cast throw.
        if (8 == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (9 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setViewModel((PassCodeSetting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener CheckedListener) {
        this.checkedListener = CheckedListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(PassCodeSetting ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String passCodeSettingTitle = null;
        View.OnClickListener clickListener = null;
        PassCodeSetting passCodeSetting = null;
        boolean passCodeSettingCheckedGetValue = false;
        CompoundButton.OnCheckedChangeListener checkedListener = null;
        Boolean passCodeSettingCheckedBoolean = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so setters running during the pass
            // mark work for the next pass.
            this.dirtyFlags = 0;
        }
        checkedListener = this.checkedListener;
        clickListener = this.clickListener;
        passCodeSetting = this.viewModel;
        // 0xc: the setting changed (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null setting, the title stays null and checked stays null.
                if (passCodeSetting != null) {
                    // read viewModel.checked
                    passCodeSettingCheckedBoolean = passCodeSetting.getChecked();
                    // read viewModel.title
                    passCodeSettingTitle = passCodeSetting.getTitle();
                }

                // read viewModel.checked == null ? false : viewModel.checked
                passCodeSettingCheckedGetValue = ViewDataBinding.safeUnbox(passCodeSettingCheckedBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same listener on the row and the switch means a tap on either one reaches it.
            this.rootLayout.setOnClickListener(clickListener);
            this.toggle.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggle, passCodeSettingCheckedGetValue);
            // Switch is a TextView, so the title is shown as the switch's own text.
            TextViewBindingAdapter.setText(this.toggle, passCodeSettingTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The null third argument attaches no inverse-binding listener, only the given checked
            // listener.
            CompoundButtonBindingAdapter.setListeners(this.toggle, checkedListener, null);
        }
    }
}
