/*
 * Binds the auth-code step of user creation to a CreateUserViewModel. It pushes the model's
 * LiveData (entered code, mail address, step state, error flag, enabled flag) into an edit text,
 * its input layout, a description text, the buttons and an included toolbar binding. It routes
 * focus, enter-key and button events back to the model. One long of dirty bits is shared:
 * observers, setViewModel and invalidateAll set bits, and executeBindings snapshots and clears
 * them, then refreshes only the groups whose masks match. Typed text flows back through an inverse
 * listener into the model's auth code.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ViewBindingAdapter;
import app.util.TextInputExtKt;
import callback.ClickListenerImpl;
import callback.FocusListenerImpl;
import createuser.CreateUserStep;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;

public class CreateUserStepBinding extends CreateUserBinding implements ClickListenerImpl.ClickCallback, FocusListenerImpl.FocusCallback {
   /**
    * Both tables are filled in the static block and passed to mapBindings, which uses them to
    * place the included toolbar and the content view into the 9-slot bindings array.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   private static final SparseIntArray viewsIdMap;
   /**
    * Reads the edit text's current text and writes it into the model's auth-code LiveData; nothing
    * happens while the model or that LiveData is null.
    */
   private InverseBindingListener textListener;
   // One bit per binding expression that still has to be re-evaluated
   private long dirtyFlags;
   /**
    * Each ClickListenerImpl stores the id given here and passes it back as sourceId to onClick,
    * which switches on it; the listeners are built once and attached only on the full pass (bit
    * 128).
    */
   private final View.OnClickListener backClickListener;
   private final View.OnClickListener nextClickListener;
   private final View.OnFocusChangeListener focusListener;
   private final View.OnClickListener resendClickListener;
   private final View.OnClickListener editorActionListener;
   /**
    * Root view taken from slot 0 of the bindings array.
    */
   private final ConstraintLayout rootLayout3;

   /**
    * Collects the layout's views into a 9-slot array and hands it to the private constructor.
    */
   public CreateUserStepBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsIdMap));
   }

   private CreateUserStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 is the number of observable slots, matching local field ids 0 to 5 in onFieldChange;
      // each view is cast from a fixed slot, with the toolbar binding at 7 and the content view at
      // 8 as set in the static block.
      super(bindingComponent, root, 6, (ConstraintLayout)bindings[8], (TextInputEditText)bindings[3], (TextInputLayout)bindings[2], (MaterialButton)bindings[4], (MaterialButton)bindings[5], (Button)bindings[6], (TextView)bindings[1], (ToolbarBindingBase)bindings[7]);
      this.textListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(CreateUserStepBinding.this.authCodeEditText);
            CreateUserViewModel model = CreateUserStepBinding.this.viewModel;
            if (model != null) {
               MutableLiveData authCode = model.getAuthCode();
               if (authCode != null) {
                  authCode.setValue(text);
               }
            }

         }
      };
      // This value does not last: invalidateAll at the end of the constructor overwrites it with
      // 128.
      this.dirtyFlags = -1L;
      // Views reached through layout tags have those tags cleared once they are mapped.
      this.authCodeEditText.setTag((Object)null);
      this.authCodeInputLayout.setTag((Object)null);
      this.nextButton.setTag((Object)null);
      this.rootLayout3 = (ConstraintLayout)bindings[0];
      this.rootLayout3.setTag((Object)null);
      this.resendButton.setTag((Object)null);
      this.backButton.setTag((Object)null);
      this.descriptionText.setTag((Object)null);
      // Registers the included toolbar binding as a child of this binding.
      this.setContainedBinding(this.toolbar);
      this.setRootTag(root);
      this.backClickListener = new ClickListenerImpl(this, 5);
      this.nextClickListener = new ClickListenerImpl(this, 3);
      this.focusListener = new FocusListenerImpl(this, 1);
      this.resendClickListener = new ClickListenerImpl(this, 4);
      this.editorActionListener = new ClickListenerImpl(this, 2);
      // Runs last so the listeners above exist before the first pass attaches them.
      this.invalidateAll();
   }

   /**
    * Field id 0 means the whole toolbar binding changed. Bit 1 is in none of the masks in
    * executeBindings, so it leads only to the final executeBindingsOn(toolbar) call. Other field
    * ids are not handled here and return false.
    */
   private boolean onToolbarChanged(ToolbarBindingBase binding, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Observer callback for slot 1, the auth-code LiveData; it marks bit 2 so the next pass
    * rewrites the edit text.
    */
   private boolean onAuthCodeValueChanged(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Observer callback for slot 5, the enabled flag; bit 32 refreshes the button's enabled state.
    */
   private boolean onAuthCodeEnabledChanged(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Observer callback for slot 4, the error flag; bit 16 refreshes the input layout's error
    * state.
    */
   private boolean onAuthCodeErrorChanged(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Observer callback for slot 2, which is registered on the mail-address LiveData; bit 4
    * rebuilds the description text.
    */
   private boolean onAuthCodeInputChanged(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Observer callback for slot 3, the step state; bit 8 re-runs clearFocusIf.
    */
   private boolean onAuthCodeStepChanged(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Bit layout: 1 toolbar, 2 auth code, 4 mail address, 8 step, 16 error, 32 enabled, 64 view
    * model, 128 full pass. Each local field id is the slot number that executeBindings passes to
    * updateLiveDataRegistration.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onToolbarChanged((ToolbarBindingBase)object, fieldId);
      case 1:
         return this.onAuthCodeValueChanged((MutableLiveData)object, fieldId);
      case 2:
         return this.onAuthCodeInputChanged((MutableLiveData)object, fieldId);
      case 3:
         return this.onAuthCodeStepChanged((MutableLiveData)object, fieldId);
      case 4:
         return this.onAuthCodeErrorChanged((MutableLiveData)object, fieldId);
      case 5:
         return this.onAuthCodeEnabledChanged((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Passes the same owner to the toolbar so both bindings observe LiveData on one lifecycle.
    */
   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.toolbar.setLifecycleOwner(owner);
   }

   /**
    * Only variable id 15 (the view model) is accepted; any other id returns false and changes
    * nothing.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      if (15 == variableId) {
         this.setViewModel((CreateUserViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Bit 64 is in every refresh mask, so the next pass re-reads every LiveData and re-registers
    * each observer slot against the new model. It also updates the toolbar's model.
    */
   @Override
   public void setViewModel(CreateUserViewModel model) {
      this.viewModel = model;
      synchronized(this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(15);
      super.requestRebind();
   }

   /**
    * Gaining focus calls onAuthCodeFocused and losing it calls onAuthCodeInputFinished; with no
    * model neither is called.
    */
   @Override
   public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
      CreateUserViewModel model = this.viewModel;
      if (hasFocus) {
         if (model != null) {
            model.onAuthCodeFocused();
         }
      } else if (model != null) {
         model.onAuthCodeInputFinished();
      }

   }

   /**
    * sourceId is the id stored in the ClickListenerImpl that fired: 2 is the enter-key listener,
    * and 3 to 5 are the buttons. Any other id falls through and does nothing.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      CreateUserViewModel model;
      switch(sourceId) {
      case 2:
         model = this.viewModel;
         if (model != null) {
            model.onAuthCodeInputFinished();
         }
         break;
      case 3:
         model = this.viewModel;
         if (model != null) {
            model.navigateToCodeAuth();
         }
         break;
      case 4:
         model = this.viewModel;
         if (model != null) {
            model.onResendClicked();
         }
         break;
      case 5:
         model = this.viewModel;
         if (model != null) {
            model.submitAuthCode();
         }
      }

   }

   @Override
   protected void executeBindings() {
      long dirty;
      // Taking and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for the next one instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CreateUserViewModel model = this.viewModel;
      boolean buttonEnabled = false;
      String authCode;
      String description;
      boolean isAuthCodeStep;
      boolean authCodeError;
      // 254 is every bit except the toolbar's 1. When only the toolbar changed (dirty = 1), all
      // model reads are skipped and the locals keep their null or false defaults.
      if ((dirty & 254L) != 0L) {
         // 194 is 128 + 64 + 2. If only the auth code changed (dirty = 2), this block matches, and
         // so do the later 194 check and the setText on the edit text; no other group is touched.
         if ((dirty & 194L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getAuthCode();
            } else {
               data = null;
            }

            // Re-registers slot 1 on the current LiveData, so later changes arrive through
            // onFieldChange with local field id 1.
            this.updateLiveDataRegistration(1, data);
            if (data != null) {
               authCode = (String)data.getValue();
            } else {
               authCode = null;
            }
         } else {
            authCode = null;
         }

         if ((dirty & 196L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getMailAddress();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(2, data);
            String destination = data != null ? (String)data.getValue() : null;
            // The formatted description is rebuilt on each match; a missing model or mail value
            // passes null as the argument.
            description = String.format(this.descriptionText.getResources().getString(R.string.create_user_step_authcode_description), destination);
         } else {
            description = null;
         }

         if ((dirty & 200L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getStepState();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(3, data);
            // A null step value compares unequal, so the flag is false unless the step is exactly
            // AuthCodeStep.
            isAuthCodeStep = ViewDataBinding.safeUnbox((data != null ? (CreateUserStep)data.getValue() : null) == CreateUserStep.AuthCodeStep);
         } else {
            isAuthCodeStep = false;
         }

         if ((dirty & 208L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getAuthCodeError();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(4, data);
            // safeUnbox turns a null Boolean into false, so a missing model or value clears the
            // error state.
            authCodeError = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
         } else {
            authCodeError = false;
         }

         if ((dirty & 224L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getButtonEnabled();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(5, data);
            buttonEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
         }
      } else {
         authCode = null;
         description = null;
         authCodeError = false;
         buttonEnabled = false;
         isAuthCodeStep = false;
      }

      // Bit 128 is set only by invalidateAll, so the listeners, error tag, click handlers and
      // toolbar title are attached once per full invalidation rather than on every change.
      if ((dirty & 128L) != 0L) {
         ViewBindingAdapter.setFocusListener(this.authCodeEditText, this.focusListener);
         ViewBindingAdapter.setEnterKeyListener(this.authCodeEditText, this.editorActionListener);
         // Only the after-change slot is given, so each edit runs textListener and pushes the text
         // into the model.
         TextViewBindingAdapter.setTextWatcher(this.authCodeEditText, null, null, null, this.textListener);
         TextInputLayout layout = this.authCodeInputLayout;
         TextInputExtKt.setErrorTag(layout, layout.getResources().getString(R.string.edittext_authcode_format_error));
         this.nextButton.setOnClickListener(this.nextClickListener);
         this.resendButton.setOnClickListener(this.resendClickListener);
         this.backButton.setOnClickListener(this.backClickListener);
         this.toolbar.setTitle(this.getRoot().getResources().getString(R.string.create_user_toolbar_title));
         this.toolbar.setBackVisible(true);
      }

      if ((dirty & 200L) != 0L) {
         TextInputExtKt.clearFocusIf(this.authCodeEditText, isAuthCodeStep);
      }

      if ((dirty & 194L) != 0L) {
         // Model-to-view half of the two-way text; the library's setText leaves the field alone
         // when the text is unchanged, which keeps the round trip with textListener from looping.
         TextViewBindingAdapter.setText(this.authCodeEditText, authCode);
      }

      if ((dirty & 208L) != 0L) {
         TextInputExtKt.setErrorState(this.authCodeInputLayout, authCodeError);
      }

      if ((dirty & 224L) != 0L) {
         this.backButton.setEnabled(buttonEnabled);
      }

      if ((dirty & 196L) != 0L) {
         TextViewBindingAdapter.setText(this.descriptionText, description);
      }

      // 192 matches only on a model change or a full pass, which is when the toolbar needs the
      // current model.
      if ((dirty & 192L) != 0L) {
         this.toolbar.setViewModel(model);
      }

      // Runs unconditionally so any pending toolbar changes are applied in the same pass.
      ViewDataBinding.executeBindingsOn(this.toolbar);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.toolbar.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Replaces all bits with 128. Nothing is lost, because 128 is part of every mask and so forces
    * a full refresh.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 128L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   static {
      // Slot 0 (the root) includes the toolbar layout, whose binding goes into slot 7.
      includedLayouts = new ViewDataBinding.IncludedLayouts(9);
      includedLayouts.setIncludes(0, new String[]{"create_user_toolbar"}, new int[]{7}, new int[]{R.layout.create_user_toolbar});
      viewsIdMap = new SparseIntArray();
      viewsIdMap.put(R.id.contentView, 8);
   }
}
