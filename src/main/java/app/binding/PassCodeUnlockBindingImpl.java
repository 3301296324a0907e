/*
 * Binds a passcode unlock screen to a PassCodeUnlockViewModel. Six LiveData values (lock minutes,
 * processing, passcode validity, input text, locked flag, remaining attempts) decide the
 * visibility of the OTP field and keyboard, the subtitle text, and the title's text and color. An
 * InverseBindingListener writes OTP edits back into the input LiveData. onFieldChange turns each
 * LiveData change into a low dirty bit, setViewModel adds 0x40 and invalidateAll sets 0x80.
 * executeBindings takes those bits, reads the values it needs and ORs higher bits into its local
 * copy to record which branch was taken, so passcode validity is only read and registered while
 * the screen is unlocked. A click on the back button calls requestClose.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mukesh.OtpView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import app.ui.VisibilityBindingAdapter;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.passcode.NumericKeyboard;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockViewModel;

public class PassCodeUnlockBindingImpl extends PassCodeUnlockBinding implements ClickListenerImpl.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The id-only views constraintLayout and image_logo take
        // binding slots 6 and 7.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.image_logo, 7);
    }

    private final ScrollView scrollView;
    private final View.OnClickListener unlockClickListener;
    // two-way binding listeners
    private InverseBindingListener passCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the OTP field's text into inputResult. The rebind that follows rewrites the
            // field only when the content differs, which ends the loop.
            String inputText = TextViewBindingAdapter.getTextString(otpView);
            PassCodeUnlockViewModel viewModel = PassCodeUnlockBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> inputResult = viewModel.getInputResult();
                if (inputResult != null) {
                    inputResult.setValue(inputText);
                }
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1;

    public PassCodeUnlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root scroll view, five bound views, and two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PassCodeUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observable slots 0 to 5, which onFieldChange switches on.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[6]
                , (OtpView) bindings[4]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[7]
                , (NumericKeyboard) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        // Clears the binding tags mapBindings used to find each view.
        this.otpView.setTag(null);
        this.backButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.keyboard.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        unlockClickListener = new ClickListenerImpl(this, 1);
        // The listener must exist before invalidateAll(), since executeBindings() attaches it under 0x80.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls in executeBindings: 0 lock minutes, 1
        // processing, 2 passcode validity, 3 input result, 4 locked, 5 remaining attempts.
        switch (localFieldId) {
            case 0:
                return onChangeInput((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeAttempts((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeKeyboardState((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeLockState((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeFailureText((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLoading((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInput(MutableLiveData<Integer> InputResult, int fieldId) {
        // Bit 0x1 matches only mask 0xc1, which rewrites the subtitle's locked description.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAttempts(MutableLiveData<Boolean> Processing, int fieldId) {
        // Bit 0x2 matches mask 0xc2 (keyboard visibility from processing) and 0xf6 (title
        // recompute).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKeyboardState(MutableLiveData<Boolean> UnlockSuccess, int fieldId) {
        // Bit 0x4 matches 0xf6 and 0xd4, so a validity change redoes both the title text and its
        // color.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLockState(MutableLiveData<String> LockState, int fieldId) {
        // Bit 0x8 matches only 0xc8, which rewrites the OTP text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFailureText(MutableLiveData<Boolean> FailureText, int fieldId) {
        // Bit 0x10 matches 0xd0, 0xf6 and 0xd4, so a lock change redoes visibility, title and
        // color together.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Integer> LockInfinitely, int fieldId) {
        // Bit 0x20 matches 0xf6 only, since remaining attempts feed the failure title.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy-and-clear happens under the same lock as the change handlers, so updates
            // that arrive mid-bind trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PassCodeUnlockViewModel viewModel = this.viewModel;
        String lockedDescription;
        LiveData viewModelProcessing;
        Boolean processingValue;
        String viewModelInputResult;
        int inputVisibility;
        boolean locked;
        int lockedDescriptionVisibility;
        boolean processing;
        // Each group mask is its own bit plus 0x40 and 0x80, so a new view model or full rebind
        // recomputes everything.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelLockMinutesLiveData;
                if (viewModel != null) {
                    viewModelLockMinutesLiveData = viewModel.getLockMinutesLiveData();
                } else {
                    viewModelLockMinutesLiveData = null;
                }
                updateLiveDataRegistration(0, viewModelLockMinutesLiveData);
                Integer lockMinutes = viewModelLockMinutesLiveData != null ? (Integer) viewModelLockMinutesLiveData.getValue() : null;
                // The lock-minute value, possibly null, is passed as is into the
                // locked-description format string.
                lockedDescription = String.format(subtitleText.getResources().getString(R.string.pass_code_unlock_locked_description), lockMinutes);
            } else {
                lockedDescription = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    viewModelProcessing = viewModel.getProcessing();
                } else {
                    viewModelProcessing = null;
                }
                updateLiveDataRegistration(1, viewModelProcessing);
                if (viewModelProcessing != null) {
                    processingValue = (Boolean) viewModelProcessing.getValue();
                } else {
                    processingValue = null;
                }
                // A missing view model, LiveData or value gives processing false.
                processing = ViewDataBinding.safeUnbox(processingValue);
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (processing) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelProcessing = null;
                processingValue = null;
                processing = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelInputResultData;
                if (viewModel != null) {
                    viewModelInputResultData = viewModel.getInputResult();
                } else {
                    viewModelInputResultData = null;
                }
                updateLiveDataRegistration(3, viewModelInputResultData);
                if (viewModelInputResultData != null) {
                    viewModelInputResult = (String) viewModelInputResultData.getValue();
                } else {
                    viewModelInputResult = null;
                }
            } else {
                viewModelInputResult = null;
            }
            if ((dirtyFlags & 0xf6L) != 0) {
                LiveData viewModelLocked;
                if (viewModel != null) {
                    viewModelLocked = viewModel.getLocked();
                } else {
                    viewModelLocked = null;
                }
                // Starts as INVISIBLE and becomes VISIBLE below only when the screen is unlocked.
                inputVisibility = View.INVISIBLE;
                updateLiveDataRegistration(4, viewModelLocked);
                locked = ViewDataBinding.safeUnbox(viewModelLocked != null ? (Boolean) viewModelLocked.getValue() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= locked ? 10240L : 5120L;
                }
                if ((dirtyFlags & 0xf6L) != 0) {
                    // 0x40000 and 0x80000 mark unlocked or locked for the title path (mask 0xf6),
                    // and 0x100000 and 0x200000 do the same for the color path (0xd4). Passcode
                    // validity is read only when 0x40000 or 0x100000 is set.
                    if (locked) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xd4L) != 0) {
                    if (locked) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Example: locked true hides the OTP field and keyboard (INVISIBLE) and shows the
                // subtitle. Locked false shows both inputs and removes the subtitle (GONE).
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (!locked) {
                        inputVisibility = View.VISIBLE;
                    }
                    if (!locked) {
                        lockedDescriptionVisibility = View.GONE;
                    } else {
                        lockedDescriptionVisibility = View.VISIBLE;
                    }
                } else {
                    // These values are never applied, because the views are only updated under
                    // mask 0xd0.
                    inputVisibility = View.VISIBLE;
                    lockedDescriptionVisibility = View.VISIBLE;
                }
            } else {
                inputVisibility = View.VISIBLE;
                locked = false;
                lockedDescriptionVisibility = View.VISIBLE;
            }
        } else {
            lockedDescription = null;
            viewModelProcessing = null;
            processingValue = null;
            inputVisibility = View.VISIBLE;
            locked = false;
            viewModelInputResult = null;
            lockedDescriptionVisibility = View.VISIBLE;
            processing = false;
        }
        // Resource id of the normal title color. The title uses it when unlocked with a valid
        // passcode.
        int defaultTextColor = R.color.gray272829;
        boolean passcodeValid;
        int failureColor;
        if ((dirtyFlags & 0x140000L) != 0) {
            LiveData viewModelPasscodeValid;
            if (viewModel != null) {
                viewModelPasscodeValid = viewModel.getPasscodeValid();
            } else {
                viewModelPasscodeValid = null;
            }
            // Registered only in unlocked passes. While locked, slot 2 keeps whatever registration
            // it had before.
            updateLiveDataRegistration(2, viewModelPasscodeValid);
            passcodeValid = ViewDataBinding.safeUnbox(viewModelPasscodeValid != null ? (Boolean) viewModelPasscodeValid.getValue() : null);
            if ((dirtyFlags & 0x100000L) != 0) {
                dirtyFlags |= passcodeValid ? 512L : 256L;
            }
            // Unlocked and valid sets 0x8000, which later picks a description title. Unlocked and
            // invalid sets 0x4000, which builds the failure title.
            if ((dirtyFlags & 0x40000L) != 0) {
                if (passcodeValid) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                // Invalid gives the alart color, valid the default gray, each resolved from
                // resources for titleText.
                failureColor = ViewDataBinding.getColorFromResource(titleText, !passcodeValid ? R.color.alart : defaultTextColor);
            } else {
                failureColor = 0;
            }
        } else {
            passcodeValid = false;
            failureColor = 0;
        }
        // Example: locked gives gray, unlocked with an invalid passcode gives the alart color, and
        // unlocked with a valid one gives gray. The 0 placeholder is never applied, because
        // setTextColor below uses the same mask.
        int titleColor = (dirtyFlags & 0xd4L) != 0 ? locked ? ViewDataBinding.getColorFromResource(titleText, R.color.gray272829) : failureColor : 0;
        long processingFlag = dirtyFlags & 0x8000L;
        String titleString;
        // 0x8000 is set only at the validity step of this pass, so it means unlocked and valid.
        // Processing is re-read here, and the earlier value is the fallback when the LiveData is
        // absent.
        if (processingFlag != 0) {
            if (viewModel != null) {
                viewModelProcessing = viewModel.getProcessing();
            }
            updateLiveDataRegistration(1, viewModelProcessing);
            processing = ViewDataBinding.safeUnbox(viewModelProcessing != null ? (Boolean) viewModelProcessing.getValue() : processingValue);
            if (processingFlag != 0) {
                dirtyFlags |= processing ? 131072L : 65536L;
            }
            // description1 while processing is true, description2 otherwise.
            titleString = titleText.getResources()
                    .getString(processing ? R.string.pass_code_unlock_description1 : R.string.pass_code_unlock_description2);
        } else {
            titleString = null;
        }
        String failureText;
        // Unlocked with an invalid passcode: the remaining-attempts value is formatted into the
        // failure string and registered in slot 5.
        if ((dirtyFlags & 0x4000L) != 0) {
            LiveData viewModelRemainingAttempts;
            if (viewModel != null) {
                viewModelRemainingAttempts = viewModel.getRemainingAttempts();
            } else {
                viewModelRemainingAttempts = null;
            }
            updateLiveDataRegistration(5, viewModelRemainingAttempts);
            Integer remainingAttempts = viewModelRemainingAttempts != null ? (Integer) viewModelRemainingAttempts.getValue() : null;
            failureText = String.format(titleText.getResources().getString(R.string.pass_code_unlock_failure), remainingAttempts);
        } else {
            failureText = null;
        }
        // title: locked title, otherwise failure text when the passcode is invalid, otherwise the description
        if ((dirtyFlags & 0x40000L) != 0) {
            if (!passcodeValid) {
                titleString = failureText;
            }
        } else {
            // Traces: unlocked and valid while processing keeps description1. Unlocked and invalid
            // with 2 attempts shows the failure text built from 2. Locked clears the title here
            // and receives the locked title next.
            titleString = null;
        }
        // This mask decides both whether the title text is recomputed and whether it is written to
        // the view.
        long titleFlags = dirtyFlags & 0xf6L;
        if (titleFlags != 0) {
            if (locked) {
                titleString = titleText.getResources().getString(R.string.pass_code_unlock_locked_title);
            }
        } else {
            titleString = null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // setText skips unchanged content, so writing the model's value does not restart
            // passCodeListener without end.
            TextViewBindingAdapter.setText(this.otpView, viewModelInputResult);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.otpView.setVisibility(inputVisibility);
            this.keyboard.setVisibility(inputVisibility);
            this.subtitleText.setVisibility(lockedDescriptionVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The text watcher and click listener are attached only on a full rebind, since
            // setViewModel sets 0x40, not 0x80.
            TextViewBindingAdapter.setTextWatcher(this.otpView, null, null, null, passCodeListener);
            this.backButton.setOnClickListener(unlockClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Runs after the lock-based setVisibility at 0xd0, so when both masks match it acts on
            // the keyboard last.
            VisibilityBindingAdapter.setVisible(this.keyboard, processing);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            // Passes the resolved color int, not the resource id.
            this.titleText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Shown with the locked description. Whether the subtitle is visible comes from mask
            // 0xd0.
            TextViewBindingAdapter.setText(this.subtitleText, lockedDescription);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone satisfies every group mask, so the next pass recomputes and reapplies
            // everything, listeners included.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the viewModel variable id, also passed to notifyPropertyChanged. Other ids return
        // false.
        if (15 == variableId) {
            setViewModel((PassCodeUnlockViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PassCodeUnlockViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every group mask, so the next pass re-reads all values from the new
            // view model and re-registers each slot.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Only listener id 1 exists, on the back button, so sourceId is not checked. With no view
        // model the click does nothing.
        PassCodeUnlockViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestClose();
        }
    }

}
