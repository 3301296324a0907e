/*
 * Describes a pass-code setting row with a switch for Epoxy with data binding.
 * setDataBindingVariables pushes the setting, a checked-change listener and a click listener into
 * the row layout, and equals and hashCode tell Epoxy when the row changed. Setters call onMutation
 * first. addTo records the state that handlePreBind and handlePostBind check, so a change after
 * adding throws. Both listeners count in comparisons only by being null or not.
 */
package app.di;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import jp.calterio.android.quocardpay.R;

import app.model.PassCodeSetting;

public class PassCodeSettingSwitchItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PassCodeSettingSwitchItemBuilder {
    private PassCodeSetting passCodeSetting;
    /**
     * Bound to the layout variable with id 8; as with the click listener, only its nullness
     * affects comparisons.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangedItem;
    private View.OnClickListener onClickItem;

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // A false result from any setVariable means the layout lacks that variable, so all three
        // must exist in the layout or binding throws.
        if (!viewDataBinding.setVariable(10, passCodeSetting)) {
            throw new IllegalStateException("The attribute passCodeSetting was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(8, onCheckedChangedItem)) {
            throw new IllegalStateException("The attribute onCheckedChangedItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(9, onClickItem)) {
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> epoxyModel) {
        // Without a previous model of this class there is nothing to diff, so all three variables
        // are bound.
        if (!(epoxyModel instanceof PassCodeSettingSwitchItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        PassCodeSettingSwitchItemModel passCodeSettingSwichItemModel = (PassCodeSettingSwitchItemModel) epoxyModel;
        PassCodeSetting passCodeSetting = this.passCodeSetting;
        boolean z3 = true;
        // The setting is rebound only when it is not equal to the previous model's, with null
        // handled on either side.
        if (passCodeSetting != null ? !passCodeSetting.equals(passCodeSettingSwichItemModel.passCodeSetting) : passCodeSettingSwichItemModel.passCodeSetting != null) {
            viewDataBinding.setVariable(10, this.passCodeSetting);
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.onCheckedChangedItem;
        // Each listener is rebound only when its nullness differs from the previous model's. For
        // example, a null checked listener before and a non-null one now rebinds id 8, while two
        // different non-null listeners do not.
        if ((onCheckedChangeListener == null) != (passCodeSettingSwichItemModel.onCheckedChangedItem == null)) {
            viewDataBinding.setVariable(8, onCheckedChangeListener);
        }
        View.OnClickListener onClickListener = this.onClickItem;
        if ((onClickListener == null) != (passCodeSettingSwichItemModel.onClickItem == null)) {
            z3 = false;
        }
        if (!z3) {
            viewDataBinding.setVariable(9, onClickListener);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int i) {
        // Throws with this message if the hash code differs from the one recorded when the model
        // was added, which means the model changed while being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public PassCodeSettingSwitchItemModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * The summary text is used only as the model id, through the CharSequence overload of id;
     * nothing stores or binds it.
     */
    public PassCodeSettingSwitchItemModel summary(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public PassCodeSettingSwitchItemModel onClickItem(View.OnClickListener onClickListener) {
        // onMutation must come before the assignment so that changing an already added model is
        // caught before the field changes.
        onMutation();
        this.onClickItem = onClickListener;
        return this;
    }

    public PassCodeSettingSwitchItemModel passCodeSetting(PassCodeSetting passCodeSetting) {
        onMutation();
        this.passCodeSetting = passCodeSetting;
        return this;
    }

    public boolean equals(Object obj) {
        boolean z3;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PassCodeSettingSwitchItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PassCodeSettingSwitchItemModel passCodeSettingSwichItemModel = (PassCodeSettingSwitchItemModel) obj;
        passCodeSettingSwichItemModel.getClass();
        PassCodeSetting passCodeSetting = this.passCodeSetting;
        if (passCodeSetting == null ? passCodeSettingSwichItemModel.passCodeSetting != null : !passCodeSetting.equals(passCodeSettingSwichItemModel.passCodeSetting)) {
            return false;
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.onCheckedChangedItem;
        // Listeners make two models unequal only when one is null and the other is not.
        if ((onCheckedChangeListener == null) != (passCodeSettingSwichItemModel.onCheckedChangedItem == null)) {
            return false;
        }
        View.OnClickListener onClickListener = this.onClickItem;
        if ((onClickListener == null) != (passCodeSettingSwichItemModel.onClickItem == null)) {
            z3 = false;
        } else {
            z3 = true;
        }
        if (z3) {
            return true;
        }
        return false;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // addWithDebugValidation runs after the base add so that it records the state of the model
        // as added.
        addWithDebugValidation(epoxyController);
    }

    public int hashCode() {
        // Example: with base hash h and setting hash s (0 when null), let X = h*28629151 + s. The
        // result is X*961 with no listeners, X*961 + 1 with only the click listener, X*961 + 31
        // with only the checked listener and X*961 + 32 with both, all in wrapping int arithmetic.
        int hashCode = super.hashCode() * 28629151;
        PassCodeSetting passCodeSetting = this.passCodeSetting;
        int i = 0;
        int hashCode2 = (hashCode
                + (passCodeSetting != null ? passCodeSetting.hashCode() : 0)) * 31;
        if (this.onCheckedChangedItem != null) {
            i = 1;
        } else {
            i = 0;
        }
        return ((hashCode2 + i) * 31) + (this.onClickItem != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        // The row layout inflated for this model unless another layout is set on it.
        return R.layout.pass_code_setting_swich_item;
    }

    @Override
    public String toString() {
        return "PassCodeSettingSwichItemBindingModel_{passCodeSetting=" + this.passCodeSetting + ", onCheckedChangedItem=" + this.onCheckedChangedItem + ", onClickItem=" + this.onClickItem + "}" + super.toString();
    }
}
