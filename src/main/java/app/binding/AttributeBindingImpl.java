/*
 * Keeps an attribute form (a birth-year field, a gender radio group, a postal-code field and three
 * buttons) in step with an AttributeViewModel in both directions. LiveData changes arrive through
 * onFieldChange and set one bit per property in mDirtyFlags, while setAttributeViewModel and
 * invalidateAll set broader bits. executeBindings takes and clears those bits, then re-reads and
 * re-observes only the LiveData whose own bit or a broader bit is set, and pushes the values into
 * the views. User edits flow back through the three InverseBindingListener fields, and button taps
 * reach the view model through onClick by source id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListenerImpl;
import app.mapper.GenderMapper;
import app.model.Gender;
import app.util.TextInputExtKt;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeViewModel;

public class AttributeBindingImpl extends AttributeBinding
    implements ClickListenerImpl.ClickCallback {

    /**
     * No layouts are included, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the binding array that mapBindings fills. The
        // constructor casts each index to a fixed widget type, so moving an id to another index
        // makes that cast fail. Indexes 0 to 8 are filled from the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 9);
        sViewsWithIds.put(R.id.attribute_title, 10);
        sViewsWithIds.put(R.id.label_barrier, 11);
        sViewsWithIds.put(R.id.birth_year_label, 12);
        sViewsWithIds.put(R.id.birth_year_caption, 13);
        sViewsWithIds.put(R.id.gender_label, 14);
        sViewsWithIds.put(R.id.attribute_gender_man, 15);
        sViewsWithIds.put(R.id.attribute_gender_woman, 16);
        sViewsWithIds.put(R.id.attribute_gender_no_answer, 17);
        sViewsWithIds.put(R.id.postal_code_label, 18);
        sViewsWithIds.put(R.id.postal_code_caption, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
    }

    // Writes the birth year typed by the user back to the view model
    private InverseBindingListener birthYearCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the current text as a String. If either the view model or its
            // birth-year LiveData is null, the edit is dropped rather than stored.
            String birthYear = TextViewBindingAdapter.getTextString(inputOne);
            AttributeViewModel model = attributeViewModel;
            if (model != null) {
                MutableLiveData liveData = model.getBirthYear();
                if (liveData != null) {
                    liveData.setValue(birthYear);
                }
            }
        }
    };
    // Writes the checked gender back to the view model
    private InverseBindingListener genderCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getCheckedRadioButtonId gives -1 when nothing is checked. GenderMapper turns the id
            // into a Gender before it is stored.
            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            AttributeViewModel model = attributeViewModel;
            if (model != null) {
                MutableLiveData liveData = model.getGender();
                if (liveData != null) {
                    GenderMapper.toGender(checkedRadioButtonId);
                    liveData.setValue(GenderMapper.toGender(checkedRadioButtonId));
                }
            }
        }
    };
    // Writes the postal code typed by the user back to the view model
    private InverseBindingListener postalCodeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the birth-year listener, applied to the second input field.
            String postalCode = TextViewBindingAdapter.getTextString(inputTwo);
            AttributeViewModel model = attributeViewModel;
            if (model != null) {
                MutableLiveData liveData = model.getPostalCode();
                if (liveData != null) {
                    liveData.setValue(postalCode);
                }
            }
        }
    };
    /**
     * One bit per pending update: 0x1 gender, 0x2 button enabled, 0x4 postal code, 0x8 birth year,
     * 0x10 postal-code error, 0x20 birth-year error, 0x40 new view model, 0x80 full rebind. It
     * starts at -1 (every bit) until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;

    public AttributeBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // 21 is the size of the binding array, indexes 0 to 20.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AttributeBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observation slots, 0 to 5. executeBindings registers them
        // with updateLiveDataRegistration and onFieldChange dispatches on them.
        super(_bindingComponent, root, 6
                , (Button) bindings[6]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[17]
                , (RadioButton) bindings[16]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[9]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[14]
                , (RadioGroup) bindings[3]
                , (Guideline) bindings[20]
                , (Barrier) bindings[11]
                , (TextView) bindings[19]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextView) bindings[18]
                , (MaterialButton) bindings[8]
                , (ScrollView) bindings[0]
                , (MaterialButton) bindings[7]
                );
        // Clears the binding tags on the mapped views now that each is held in a field.
        this.actionButton.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.inputOne.setTag(null);
        this.radioGroup.setTag(null);
        this.inputTwo.setTag(null);
        this.inputLayoutTwo.setTag(null);
        this.primaryButton.setTag(null);
        this.scrollView.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 select the action, secondary and primary handlers in
        // onClick.
        this.clickListener1 = new ClickListenerImpl(this, 1);
        this.clickListener2 = new ClickListenerImpl(this, 2);
        this.clickListener3 = new ClickListenerImpl(this, 3);
        // Schedules the first pass with the 0x80 bit, which is the bit under which click
        // listeners, text watchers and the check listener are installed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are set from LiveData callbacks and setters as well as read here, so every access
        // goes through the lock on this.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every property mask (0xc1, 0xc2 and so on),
            // so this single bit refreshes everything and earlier bits add nothing.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGender((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelButtonEnabled((MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPostalCode((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelBirthYear((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPostalCodeError((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelBirthYearError((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData value itself changed. Only then is the bit set and true
     * returned, which tells the base class to schedule a rebind. The five handlers below follow
     * the same rule with their own bit.
     */
    private boolean onChangeViewModelGender(MutableLiveData modelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the action button's enabled state.
     */
    private boolean onChangeViewModelButtonEnabled(MediatorLiveData modelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the second input's text.
     */
    private boolean onChangeViewModelPostalCode(MutableLiveData modelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the first input's text.
     */
    private boolean onChangeViewModelBirthYear(MutableLiveData modelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the second layout's error state.
     */
    private boolean onChangeViewModelPostalCodeError(MutableLiveData modelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the first layout's error state.
     */
    private boolean onChangeViewModelBirthYearError(MutableLiveData modelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 15 is the generated id of the attributeViewModel variable. Any other id reports false so
        // the caller knows nothing was set.
        if (15 == variableId) {
            setAttributeViewModel((AttributeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttributeViewModel(@Nullable AttributeViewModel ViewModel) {
        // Bit 0x40 is in all six property masks, so the next pass re-reads every LiveData from the
        // new model and moves each observation slot onto it. With a null model it clears every
        // slot and pushes null texts, false flags and the radio id GenderMapper gives for null.
        this.attributeViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Ids 1, 2 and 3 call the action, secondary and primary handlers. Any other id, or a null
        // view model, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    AttributeViewModel model = attributeViewModel;
                    if (model != null) {
                        model.onPrimaryButtonClick();
                    }
                }
            } else {
                AttributeViewModel model = attributeViewModel;
                if (model != null) {
                    model.onSecondaryButtonClick();
                }
            }
        } else {
            AttributeViewModel model = attributeViewModel;
            if (model != null) {
                model.onActionButtonClick();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AttributeViewModel model = attributeViewModel;
        int genderRadioId;
        boolean buttonEnabled;
        String postalCode;
        String birthYear;
        boolean postalCodeError;
        boolean birthYearError;
        // 0xff covers every bit, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Mask 0xc1 is the gender bit plus the view-model and full-rebind bits. Example: after
            // setAttributeViewModel the flags are 0x40, and 0x40 & 0xc1 is non-zero, so gender is
            // re-read.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getGender();
                } else {
                    data = null;
                }
                // Moves observation slot 0 onto this LiveData and drops any earlier one. With
                // null, the slot is just cleared.
                updateLiveDataRegistration(0, data);
                // A null model or a null value both lead to toRadioId(null).
                genderRadioId = GenderMapper.toRadioId(data != null ? (Gender) data.getValue() : null);
            } else {
                // This placeholder is never applied, because the radio group is only updated under
                // the same mask.
                genderRadioId = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getButtonEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a missing value into false, so the button stays disabled until
                // the LiveData holds true.
                buttonEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                buttonEnabled = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getPostalCode();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    postalCode = (String) data.getValue();
                } else {
                    postalCode = null;
                }
            } else {
                postalCode = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getBirthYear();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    birthYear = (String) data.getValue();
                } else {
                    birthYear = null;
                }
            } else {
                birthYear = null;
            }
            // Error flags default to false the same way, which leaves the input out of its error
            // state when no value is present.
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getPostalCodeError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                postalCodeError = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                postalCodeError = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getBirthYearError();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                birthYearError = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                birthYearError = false;
            }
        } else {
            birthYearError = false;
            genderRadioId = 0;
            buttonEnabled = false;
            postalCode = null;
            postalCodeError = false;
            birthYear = null;
        }
        // Example: when only the button-enabled LiveData changes, the flags are 0x2 and this is
        // the only view update that runs.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.actionButton.setEnabled(buttonEnabled);
        }
        // Listeners and error texts are set only on the first binding pass
        if ((dirtyFlags & 0x80L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener1);
            TextInputLayout birthYearLayout = this.inputLayoutOne;
            // The error text is read from resources here, once per full rebind, and handed to
            // setErrorTag. setErrorState later receives only the boolean.
            TextInputExtKt.setErrorTag(birthYearLayout,
                    birthYearLayout.getResources().getString(R.string.attribute_birth_year_error));
            // Installs a watcher that calls the inverse listener on every text change, so typing
            // reaches the view model. The before, on and after listener slots are left null.
            TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, this.birthYearCallback);
            // Calls genderCallback whenever the checked button changes.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, null, this.genderCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, this.postalCodeCallback);
            TextInputLayout postalCodeLayout = this.inputLayoutTwo;
            TextInputExtKt.setErrorTag(postalCodeLayout,
                    postalCodeLayout.getResources().getString(R.string.attribute_postal_code_error));
            this.primaryButton.setOnClickListener(this.clickListener3);
            this.secondaryButton.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextInputExtKt.setErrorState(this.inputLayoutOne, birthYearError);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. This keeps
            // a value that came from typing from resetting the cursor or looping through the
            // inverse listener.
            TextViewBindingAdapter.setText(this.inputOne, birthYear);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // setCheckedButton calls check only when the id differs from the current one, so the
            // gender listener does not fire again for the same value.
            RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, genderRadioId);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.inputTwo, postalCode);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextInputExtKt.setErrorState(this.inputLayoutTwo, postalCodeError);
        }
    }
}
