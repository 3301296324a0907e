/*
 * Connects fragment_mail_receive_setting to MailReceiveSettingViewModel. The switch's checked
 * state follows getReceiveChecked in both directions, and the save button's enabled state follows
 * getSaveEnabled. setViewModel and the two LiveData observers each set a bit in dirtyFlags.
 * executeBindings takes and clears those bits under the lock and updates only the affected views.
 * Clicks on the switch and the button go through ClickListenerImpl to onClick, which forwards them
 * to the current view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickListenerImpl;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.mailreceive.MailReceiveSettingViewModel;

public class MailReceiveSettingBindingImpl extends MailReceiveSettingBinding implements ClickListenerImpl.ClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @Nullable
    private InverseBindingListener checkedChangeListener;

    /**
     * Bit 0x1 means the checked LiveData changed, 0x2 the enabled LiveData changed, 0x4 the view
     * model was replaced and 0x8 a full invalidation. The constructor's invalidateAll overwrites
     * the initial -1 with 0x8.
     */
    private long dirtyFlags = -1L;
    
    private final View.OnClickListener switchClickListener;
    private final View.OnClickListener buttonClickListener;
    
    static {
        // contentView gets slot 3 by id. Slots 1 and 2, the switch and the save button, are found
        // by mapBindings from their binding tags, and slot 0 is the root, which makes the four
        // slots.
        viewIdMap.put(R.id.contentView, 3);
    }

    public MailReceiveSettingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, bindingIncludes, viewIdMap));
    }

    /**
     * Handles observed slot 0. fieldId 0 marks bit 0x1 so the next pass re-reads the checked
     * state, and returning true makes the base class schedule a rebind.
     */
    private boolean onChangeCheckedData(MutableLiveData<Boolean> checkedData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabledData(MutableLiveData<Boolean> enabledData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // the checked LiveData and 1 for the enabled LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEnabledData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the id that setViewModel reports to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (15 == variableId) {

            setViewModel((MailReceiveSettingViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MailReceiveSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model re-reads both LiveData
            // values and re-registers the observers on its instances.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int viewId, View view) {
        // viewId is the id given to each ClickListenerImpl in the constructor: 1 for the switch
        // and 2 for the save button. The view model is read at click time, so a click with none
        // set does nothing.
        switch(viewId) {
            case 1:
            {
                MailReceiveSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSwitchClick();
                }
                break;
            }
            case 2:
            {
                MailReceiveSettingViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelCheckedDataGet = false;
        boolean viewModelEnabledDataBoolean = false;
        MailReceiveSettingViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelEnabledData = null;
        LiveData<Boolean> viewModelCheckedData = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8. For example, after only the checked LiveData changed (flags
            // 0x1), this block runs and the 0xe block is skipped, leaving the save button
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelCheckedData = viewModel.getReceiveChecked();
                }
                // Registering a null LiveData drops the observer on the previous view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelCheckedData);

                // safeUnbox turns a missing value into false. With no view model the switch shows
                // unchecked, and in the same way the save button is disabled.
                viewModelCheckedDataGet = ViewDataBinding.safeUnbox(viewModelCheckedData != null ? (Boolean) viewModelCheckedData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelEnabledData = viewModel.getSaveEnabled();
                }
                updateLiveDataRegistration(1, viewModelEnabledData);

                viewModelEnabledDataBoolean = ViewDataBinding.safeUnbox(viewModelEnabledData != null ? (Boolean) viewModelEnabledData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mailSwitch, viewModelCheckedDataGet);
        }
        // Listeners are attached only on a full invalidation (0x8). Because this runs after
        // setChecked, the first setChecked happens before the inverse listener exists and is not
        // written back.
        if ((dirtyFlags & 0x8L) != 0) {
                this.mailSwitch.setOnClickListener(this.switchClickListener);
                CompoundButtonBindingAdapter.setListeners(this.mailSwitch, null, this.checkedChangeListener);
                this.saveButton.setOnClickListener(this.buttonClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.saveButton.setEnabled(viewModelEnabledDataBoolean);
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
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private MailReceiveSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, 2
            , (Switch) objs[1]
            , (LinearLayout) objs[3]
            , (Button) objs[2]
            , (ScrollView) objs[0]
        );
        // Inverse binding: when the switch's checked state changes, it writes the new state into
        // getReceiveChecked. It does nothing when there is no view model or no LiveData.
        this.checkedChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checkedCallbackValue = mailSwitch.isChecked();
                MailReceiveSettingViewModel viewModel = MailReceiveSettingBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> checkedData = viewModel.getReceiveChecked();
                    if (checkedData != null) {
                        Boolean.valueOf(checkedCallbackValue);
                        checkedData.setValue(Boolean.valueOf(checkedCallbackValue));
                    }
                }
            }
        };
        // Clears the binding tags that mapBindings used to find these views.
        this.mailSwitch.setTag(null);
        this.saveButton.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        // These listener ids must match the cases in onClick.
        this.switchClickListener = new ClickListenerImpl(this, 1);
        this.buttonClickListener = new ClickListenerImpl(this, 2);
        // Runs last so the first pass finds both click listeners and the inverse listener already
        // created.
        invalidateAll();
    }
}
