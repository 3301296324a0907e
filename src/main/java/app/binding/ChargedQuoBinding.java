/*
 * Binds one charged-value list item to its views from a nullable ChargedQuoValue. setChargedQuote
 * stores the model, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2 instead.
 * executeBindings later takes and clears the bits under a lock, then applies the model to the
 * footer, card image, badge and two text views. The corner radius fraction is applied only on a
 * full invalidate. No observable fields are registered, so the view refreshes only when the
 * variable is set again or everything is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.net.URL;
import java.util.Date;

import app.binding.models.ModelBindings;
import app.ui.AlphaBindings;
import app.ui.ImageBindingAdapter;
import app.ui.VisibilityBindingAdapter;
import app.model.ChargedQuoValue;
import app.model.QuoValue;
import app.util.DateExtKt;
import jp.calterio.android.quocardpay.R;

public class ChargedQuoBinding extends ChargedQuoValuesItemBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Maps view ids that carry no binding tag to their slots in the bindings array, so the
         * constructor can cast bindings[6] and bindings[7].
         */
        private static final SparseIntArray sViewsWithIds;
        @NonNull
        private final ImageView cardImage;
        @NonNull
        private final TextView badgeView;
        /**
         * Bit 1 means the model changed and bit 2 means a full invalidate; guarded by
         * synchronized(this) because setters and executeBindings may run on different threads.
         */
        private long mDirtyFlags;

        static {
                sIncludes = null;
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.cardView_parent, 6);
                sViewsWithIds.put(R.id.guideline, 7);
        }

        public ChargedQuoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
                // Eight slots are needed: indexes 0–5 are the tagged views and 6–7 come from
                // sViewsWithIds.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
        }

        private ChargedQuoBinding(DataBindingComponent bindingComponent, View root
                , Object[] bindings) {
                super(bindingComponent, root, 0
                                , (CardView) bindings[1]
                                , (ConstraintLayout) bindings[6]
                                , (ConstraintLayout) bindings[0]
                                , (Guideline) bindings[7]
                                , (TextView) bindings[3]
                                , (TextView) bindings[4]
                );
                this.mDirtyFlags = -1;
                // Clearing the tags after mapping removes the binding markers so the views hold no
                // stale tag.
                this.cardView.setTag(null);
                this.footerLayout.setTag(null);
                this.cardImage = (ImageView) bindings[2];
                this.cardImage.setTag(null);
                this.badgeView = (TextView) bindings[5];
                this.badgeView.setTag(null);
                this.titleText.setTag(null);
                this.valueText.setTag(null);

                setRootTag(root);
                // Schedules the first binding pass so the initial state is drawn even if
                // setChargedQuote is never called.
                this.invalidateAll();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // No observable fields are registered here, so no field change ever triggers a
                // rebind.
                return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object value) {
                boolean variableSet = true;
                // Variable id 4 is the only one this binding accepts; any other id returns false
                // so the caller knows it was not applied.
                if (4 == variableId) {
                        this.setChargedQuote((ChargedQuoValue) value);
                } else {
                        variableSet = false;
                }

                return variableSet;
        }

        @Override
        public void setChargedQuote(@Nullable ChargedQuoValue chargedQuote) {

                // The field is written before the dirty bit is raised, so the pass that sees bit 1
                // reads the new model.
                this.chargedValue = chargedQuote;

                synchronized (this) {

                        this.mDirtyFlags |= 1;

                }
                this.notifyPropertyChanged(4);

                super.requestRebind();
        }

        @Override
        protected void executeBindings() {
                long dirtyFlags;
                synchronized (this) {

                        // Snapshot and reset under the lock: a setter that runs after this point
                        // raises a fresh bit and gets its own pass instead of being lost.
                        dirtyFlags = this.mDirtyFlags;
                        this.mDirtyFlags = 0;

                }
                QuoValue quoValue = null;
                URL cardImageUrl = null;
                Date date = null;
                String s = null;
                String dateFormat = null;
                ChargedQuoValue chargedQuote = this.chargedValue;
                String title = null;
                boolean hasHomeImage = false;
                // Mask 3 covers both bits. After invalidateAll the flags are 2, so 2 & 3 != 0 and
                // the model values are still recomputed along with the radius.
                if ((3 & dirtyFlags) != 0) {
                        // A null model leaves quoValue null, so the URL, date and title stay null
                        // and hasHomeImage stays false, which hides the badge.
                        if (chargedQuote != null) {
                                quoValue = chargedQuote.getQuoValue();
                                hasHomeImage = chargedQuote.getHasHomeImage();
                        }
                        if (quoValue != null) {
                                cardImageUrl = quoValue.getCardImageUrl();
                                date = quoValue.getChargedDate();
                                title = quoValue.getTitle();
                        }

                        dateFormat = this.titleText.getResources().getString(R.string.charged_quo_values_date_format);
                        s = this.titleText.getResources().getString(R.string.charged_quo_values_date_default);

                        // The localized pattern and the default text are passed together, so a
                        // null date still yields a displayable string.
                        s = DateExtKt.formatDateOrDefault(date, dateFormat, s);
                }

                // Flag 2 is only set by invalidateAll(): one-time alpha setup
                if ((2 & dirtyFlags) != 0) {
                        AlphaBindings.setRadiusFraction(this.cardView, 0.03529412F);
                }
                if ((3 & dirtyFlags) != 0) {
                        // titleText receives the formatted date and valueText receives the quo
                        // title. The footer gets the whole model, which may be null.
                        ModelBindings.setModel(this.footerLayout, chargedQuote);
                        ImageBindingAdapter.loadImage(this.cardImage, cardImageUrl);
                        VisibilityBindingAdapter.setVisible(this.badgeView, hasHomeImage);
                        TextViewBindingAdapter.setText(this.titleText, s);
                        TextViewBindingAdapter.setText(this.valueText, title);
                }
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        if (this.mDirtyFlags != 0) {
                                return true;
                        }
                }

                return false;
        }

        @Override
        public void invalidateAll() {
                synchronized (this) {

                        // This is an assignment, not an OR, so any pending bit 1 is folded into
                        // bit 2. The model block still runs because mask 3 includes bit 2.
                        this.mDirtyFlags = 2;

                }

                this.requestRebind();
        }
}
