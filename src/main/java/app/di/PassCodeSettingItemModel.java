/*
 * Describes one pass-code setting row for Epoxy with data binding. Chained setters fill the
 * fields, setDataBindingVariables pushes them into the row layout, and equals and hashCode tell
 * Epoxy when the row changed. Setters call onMutation first. addTo records the model's state so
 * that handlePreBind and handlePostBind can throw if the model changes after it was added.
 */
package app.di;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import jp.calterio.android.quocardpay.R;

import app.model.PassCodeSetting;

public class PassCodeSettingItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PassCodeSettingItemBuilder {
    private PassCodeSetting passCodeSetting;
    private View.OnClickListener onClickItem;

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no variable under that id, so a layout
        // missing either variable fails here with an exception instead of rendering unbound.
        if (!viewDataBinding.setVariable(10, passCodeSetting)) {
            throw new IllegalStateException("The attribute passCodeSetting was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(9, onClickItem)) {
            throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding viewDataBinding, EpoxyModel<?> epoxyModel) {
        // With no previous model of this class there is nothing to diff against, so every variable
        // is bound.
        if (!(epoxyModel instanceof PassCodeSettingItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        PassCodeSettingItemModel passCodeSettingItemModel = (PassCodeSettingItemModel) epoxyModel;
        PassCodeSetting passCodeSetting = this.passCodeSetting;
        // The setting is rebound only when it differs from the previous one; two nulls count as
        // equal and a single null counts as different.
        if (passCodeSetting != null ? !passCodeSetting.equals(passCodeSettingItemModel.passCodeSetting) : passCodeSettingItemModel.passCodeSetting != null) {
            viewDataBinding.setVariable(10, passCodeSetting);
        }
        View.OnClickListener onClickListener = onClickItem;
        boolean z3 = true;
        // Listeners are compared only by whether they are null, as in equals and hashCode, so
        // swapping one non-null listener for another does not rebind.
        if ((onClickListener == null) != (passCodeSettingItemModel.onClickItem == null)) {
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
        // Throws with this message if the hash code no longer matches the one recorded when the
        // model was added, which means the model changed during binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public PassCodeSettingItemModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * The summary text becomes only the model id, through the CharSequence overload of id; it is
     * neither stored nor bound.
     */
    public PassCodeSettingItemModel summary(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public PassCodeSettingItemModel onClickItem(View.OnClickListener onClickListener) {
        // onMutation runs before the assignment so that a change to a model already added to a
        // controller is caught first.
        onMutation();
        this.onClickItem = onClickListener;
        return this;
    }

    public PassCodeSettingItemModel passCodeSetting(PassCodeSetting passCodeSetting) {
        onMutation();
        this.passCodeSetting = passCodeSetting;
        return this;
    }

    public boolean equals(Object obj) {
        boolean z3;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PassCodeSettingItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PassCodeSettingItemModel passCodeSettingItemModel = (PassCodeSettingItemModel) obj;
        passCodeSettingItemModel.getClass();
        PassCodeSetting passCodeSetting = this.passCodeSetting;
        if (passCodeSetting == null ? passCodeSettingItemModel.passCodeSetting != null : !passCodeSetting.equals(passCodeSettingItemModel.passCodeSetting)) {
            return false;
        }
        View.OnClickListener onClickListener = this.onClickItem;
        if ((onClickListener == null) != (passCodeSettingItemModel.onClickItem == null)) {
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
        // The base class adds the model before addWithDebugValidation records the state that the
        // bind checks later compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public int hashCode() {
        // Example: with base hash h, setting hash s (0 when null) and a listener set, the result
        // is (h*28629151 + s)*31 + 1 in wrapping int arithmetic; without a listener the final term
        // is 0.
        int hashCode = super.hashCode() * 28629151;
        PassCodeSetting passCodeSetting = this.passCodeSetting;
        int i = 0;
        if (passCodeSetting != null) {
            i = passCodeSetting.hashCode();
        }
        return ((hashCode + i) * 31) + (this.onClickItem != null ? 1 : 0);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.pass_code_setting_item;
    }

    @Override
    public String toString() {
        return "PassCodeSettingItemBindingModel_{passCodeSetting=" + this.passCodeSetting + ", onClickItem=" + this.onClickItem + "}" + super.toString();
    }
}
