/*
 * Binds the mail step of a mail-address update to a MailUpdateViewModel. It pushes the model's
 * LiveData (invalid flag, current user email, typed address, step state, input-valid flag) into a
 * mail edit text, its input layout, a description text, two buttons and an included toolbar. It
 * routes focus, enter-key and button events back to the model. One long of dirty bits is shared:
 * observers, setViewModel and invalidateAll set bits, and executeBindings snapshots and clears
 * them, then refreshes only the matching groups. Typed text flows back through an inverse listener
 * into the model's mail address.
 */
package app.binding;

import android.text.TextUtils;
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
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateViewModel;
import app.mailupdate.AuthCodeState;

public class MailUpdateStepBinding extends MailUpdateStepMailBinding implements ClickListenerImpl.ClickCallback, FocusListenerImpl.FocusCallback {
   /**
    * Both tables are filled in the static block and passed to mapBindings, which uses them to
    * place the toolbar, content view and information view into the 9-slot bindings array.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   private static final SparseIntArray viewsIdMap;
   /**
    * Copies the edit text's current text into the model's mail-address LiveData; nothing happens
    * while the model or that LiveData is null.
    */
   private InverseBindingListener textListener;
   // One bit per binding expression that still has to be re-evaluated
   private long dirtyFlags;
   /**
    * Each ClickListenerImpl hands its stored id back to onClick as sourceId. The listeners are
    * created once and attached only on the full pass (bit 128).
    */
   private final View.OnClickListener fieldClickListener;
   private final View.OnClickListener nextClickListener;
   private final View.OnFocusChangeListener focusListener;
   private final View.OnClickListener editorActionListener;
   /**
    * Root view taken from slot 0 of the bindings array.
    */
   private final ConstraintLayout rootLayout2;

   /**
    * Collects the layout's views into a 9-slot array and passes it on.
    */
   public MailUpdateStepBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsIdMap));
   }

   private MailUpdateStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 observable slots match local field ids 0 to 5 in onFieldChange. The toolbar binding
      // is at slot 6, and slots 7 and 8 come from the id map.
      super(bindingComponent, root, 6, (ConstraintLayout)bindings[7], (TextInputEditText)bindings[3], (TextInputLayout)bindings[2], (TextView)bindings[8], (MaterialButton)bindings[4], (Button)bindings[5], (TextView)bindings[1], (ToolbarBindingBase)bindings[6]);
      this.textListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(MailUpdateStepBinding.this.mailEditText);
            MailUpdateViewModel model = MailUpdateStepBinding.this.viewModel;
            if (model != null) {
               MutableLiveData mailInput = model.getMailAddress();
               if (mailInput != null) {
                  mailInput.setValue(text);
               }
            }

         }
      };
      // Overwritten with 128 by invalidateAll at the end of this constructor.
      this.dirtyFlags = -1L;
      // Views reached through layout tags have those tags cleared once they are mapped.
      this.mailEditText.setTag((Object)null);
      this.mailInputLayout.setTag((Object)null);
      this.nextButton.setTag((Object)null);
      this.rootLayout2 = (ConstraintLayout)bindings[0];
      this.rootLayout2.setTag((Object)null);
      this.submitButton.setTag((Object)null);
      this.descriptionText.setTag((Object)null);
      // Registers the included toolbar binding as a child of this binding.
      this.setContainedBinding(this.toolbar);
      this.setRootTag(root);
      this.fieldClickListener = new ClickListenerImpl(this, 4);
      this.nextClickListener = new ClickListenerImpl(this, 3);
      this.focusListener = new FocusListenerImpl(this, 1);
      this.editorActionListener = new ClickListenerImpl(this, 2);
      // Runs last so the listeners exist before the first pass wires them up.
      this.invalidateAll();
   }

   /**
    * Field id 0 means the whole toolbar changed. Bit 2 is excluded from every mask in
    * executeBindings, so it only leads to executeBindingsOn(toolbar).
    */
   private boolean onToolbarChanged(ToolbarBindingBase binding, int fieldId) {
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
    * Observer callback for slot 2, the user email; bit 4 rebuilds the description and its
    * visibility.
    */
   private boolean onUserEmailChanged(MutableLiveData liveData, int fieldId) {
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
    * Observer callback for slot 3, the typed mail address; bit 8 rewrites the edit text.
    */
   private boolean onMailInputChanged(MutableLiveData liveData, int fieldId) {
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
    * Observer callback for slot 5, which is registered on the input-valid LiveData; bit 32
    * refreshes the submit button's enabled state.
    */
   private boolean onMailStepChanged(MutableLiveData liveData, int fieldId) {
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
    * Observer callback for slot 0, which is registered on the mail-invalid LiveData; bit 1
    * refreshes the layout's error state.
    */
   private boolean onMailEnabledChanged(MutableLiveData liveData, int fieldId) {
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
    * Observer callback for slot 4, which is registered on the step-state LiveData; bit 16 re-runs
    * clearFocusIf.
    */
   private boolean onMailErrorChanged(MutableLiveData liveData, int fieldId) {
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
    * Bit layout: 1 invalid flag, 2 toolbar, 4 user email, 8 mail input, 16 step, 32 input valid,
    * 64 view model, 128 full pass. Unlike the create-user binding, slot 0 here is a LiveData and
    * the toolbar is slot 1.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onMailEnabledChanged((MutableLiveData)object, fieldId);
      case 1:
         return this.onToolbarChanged((ToolbarBindingBase)object, fieldId);
      case 2:
         return this.onUserEmailChanged((MutableLiveData)object, fieldId);
      case 3:
         return this.onMailInputChanged((MutableLiveData)object, fieldId);
      case 4:
         return this.onMailErrorChanged((MutableLiveData)object, fieldId);
      case 5:
         return this.onMailStepChanged((MutableLiveData)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * The toolbar gets the same lifecycle owner as this binding.
    */
   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.toolbar.setLifecycleOwner(owner);
   }

   /**
    * Only variable id 15 is accepted; other ids return false.
    */
   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      if (15 == variableId) {
         this.setViewModel((MailUpdateViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Bit 64 is in every refresh mask, so all LiveData are re-read and re-registered against the
    * new model, and the toolbar receives it.
    */
   @Override
   public void setViewModel(MailUpdateViewModel model) {
      this.viewModel = model;
      synchronized(this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(15);
      super.requestRebind();
   }

   /**
    * Focus gained clears the invalid mark and focus lost validates the address; both are skipped
    * when there is no model.
    */
   @Override
   public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
      MailUpdateViewModel model = this.viewModel;
      if (hasFocus) {
         if (model != null) {
            model.clearMailInvalid();
         }
      } else if (model != null) {
         model.validateMail();
      }

   }

   /**
    * Id 2 comes from the enter-key listener and ids 3 and 4 from the buttons; unknown ids do
    * nothing. requestMailUpdate is always called with false here.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      MailUpdateViewModel model;
      switch(sourceId) {
      case 2:
         model = this.viewModel;
         if (model != null) {
            model.validateMail();
         }
         break;
      case 3:
         model = this.viewModel;
         if (model != null) {
            model.showAuthCodeStep();
         }
         break;
      case 4:
         model = this.viewModel;
         if (model != null) {
            model.requestMailUpdate(false);
         }
      }

   }

   @Override
   protected void executeBindings() {
      long dirty;
      // Snapshot-and-clear under the lock, so changes made during the pass are kept for the next
      // one.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MailUpdateViewModel model = this.viewModel;
      boolean mailError;
      String description;
      int descriptionVisibility;
      String mailInput;
      boolean isMailStep;
      boolean buttonEnabled;
      // 253 is every bit but the toolbar's 2. With dirty = 2 only the toolbar runs and every local
      // keeps its default, with visibility defaulting to VISIBLE.
      if ((dirty & 253L) != 0L) {
         // 193 is 128 + 64 + 1: the invalid flag is re-read on a full pass, a model change or its
         // own change.
         if ((dirty & 193L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getMailInvalid();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(0, data);
            mailError = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
         } else {
            mailError = false;
         }

         long descriptionDirty = dirty & 196L;
         if (descriptionDirty != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getUserEmail();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(2, data);
            String userEmail;
            if (data != null) {
               userEmail = (String)data.getValue();
            } else {
               userEmail = null;
            }

            // An email that is null or empty makes the description INVISIBLE. For example, a model
            // with no user email yet formats the text but keeps it hidden, while "a@b" shows it.
            boolean emailEmpty = TextUtils.isEmpty(userEmail);
            description = String.format(this.descriptionText.getResources().getString(R.string.mail_update_step_mail_description), userEmail);
            if (descriptionDirty != 0L) {
               // These two bits lie outside every mask tested below, so they do not change which
               // groups are refreshed.
               dirty |= emailEmpty ? 512L : 256L;
            }

            if (emailEmpty) {
               descriptionVisibility = View.INVISIBLE;
            } else {
               descriptionVisibility = View.VISIBLE;
            }
         } else {
            description = null;
            descriptionVisibility = View.VISIBLE;
         }

         if ((dirty & 200L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getMailAddress();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(3, data);
            if (data != null) {
               mailInput = (String)data.getValue();
            } else {
               mailInput = null;
            }
         } else {
            mailInput = null;
         }

         if ((dirty & 208L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getStepState();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(4, data);
            // A null step compares unequal, so the flag is true only when the step is exactly
            // MailStep.
            isMailStep = ViewDataBinding.safeUnbox((data != null ? (AuthCodeState)data.getValue() : null) == AuthCodeState.MailStep);
         } else {
            isMailStep = false;
         }

         if ((dirty & 224L) != 0L) {
            LiveData data;
            if (model != null) {
               data = model.getMailInputValid();
            } else {
               data = null;
            }

            this.updateLiveDataRegistration(5, data);
            // safeUnbox maps a missing value to false, leaving the submit button disabled until
            // the model reports true.
            buttonEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean)data.getValue() : null);
         } else {
            buttonEnabled = false;
         }
      } else {
         mailError = false;
         isMailStep = false;
         description = null;
         buttonEnabled = false;
         descriptionVisibility = View.VISIBLE;
         mailInput = null;
      }

      // One-time wiring that runs only after invalidateAll: listeners, error tag, click handlers
      // and toolbar title.
      if ((dirty & 128L) != 0L) {
         ViewBindingAdapter.setFocusListener(this.mailEditText, this.focusListener);
         ViewBindingAdapter.setEnterKeyListener(this.mailEditText, this.editorActionListener);
         // Only the after-change slot is set, so each edit runs textListener and writes the text
         // into the model.
         TextViewBindingAdapter.setTextWatcher(this.mailEditText, null, null, null, this.textListener);
         TextInputLayout layout = this.mailInputLayout;
         TextInputExtKt.setErrorTag(layout, layout.getResources().getString(R.string.edittext_mailaddress_format_error));
         this.nextButton.setOnClickListener(this.nextClickListener);
         this.submitButton.setOnClickListener(this.fieldClickListener);
         this.toolbar.setTitle(this.getRoot().getResources().getString(R.string.mail_update_toolbar_title));
         this.toolbar.setBackVisible(true);
      }

      if ((dirty & 208L) != 0L) {
         TextInputExtKt.clearFocusIf(this.mailEditText, isMailStep);
      }

      if ((dirty & 200L) != 0L) {
         // The library's setText skips unchanged text, so the write-back from textListener does
         // not loop back into the field.
         TextViewBindingAdapter.setText(this.mailEditText, mailInput);
      }

      if ((dirty & 193L) != 0L) {
         TextInputExtKt.setErrorState(this.mailInputLayout, mailError);
      }

      if ((dirty & 224L) != 0L) {
         this.submitButton.setEnabled(buttonEnabled);
      }

      // Text and visibility are updated together because both come from the same user-email read.
      if ((dirty & 196L) != 0L) {
         TextViewBindingAdapter.setText(this.descriptionText, description);
         this.descriptionText.setVisibility(descriptionVisibility);
      }

      // The toolbar receives the model only on a full pass or a model change.
      if ((dirty & 192L) != 0L) {
         this.toolbar.setViewModel(model);
      }

      // Always applies the toolbar's own pending changes within this pass.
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
    * Resets the flags to 128, which every mask contains, so the next pass refreshes everything.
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
      // Slot 0 includes the toolbar layout at slot 6; the content and information views are placed
      // at slots 7 and 8 by id.
      includedLayouts = new ViewDataBinding.IncludedLayouts(9);
      includedLayouts.setIncludes(0, new String[]{"create_user_toolbar"}, new int[]{6}, new int[]{R.layout.create_user_toolbar});
      viewsIdMap = new SparseIntArray();
      viewsIdMap.put(R.id.contentView, 7);
      viewsIdMap.put(R.id.information, 8);
   }
}
