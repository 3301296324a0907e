/*
 * Shows one topic's publish date, title and body from the topic LiveData of TopicViewModel. The
 * three text views are found by position in the mapped bindings array and kept in private fields.
 * setViewModel, invalidateAll and LiveData changes set dirty bits. executeBindings then reads the
 * current Topic, formats the date with the topic_date_format resource, converts an HTML body, and
 * sets all three texts together.
 */
package app.binding;

import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.Date;

import app.util.DateExtKt;
import app.entity.TopicDetailEntity;
import app.model.Topic;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicViewModel;

public class TopicDetailBindingImpl extends FragmentTopicBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.TextView dateText;
    private final android.widget.TextView titleText;
    private final android.widget.TextView bodyText;

    /**
     * The bits are 0x1 for a changed topic LiveData, 0x2 for a replaced view model and 0x4 for a
     * full rebind. All three lie in the 0x7 mask, so any of them rebinds every text.
     */
    private long dirtyFlags = -1L;

    public TopicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(
            bindingComponent,
            view,
            mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds)
        );
    }

    private TopicDetailBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Passes only the observer count. The base class receives no views, so this class keeps
        // the date, title and body views itself, taken from slots 1 to 3.
        super(bindingComponent, root, 1);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);

        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);

        this.bodyText = (android.widget.TextView) bindings[3];
        this.bodyText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted; other ids return false.
        if (15 == variableId) {
            setViewModel((TopicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TopicViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so changes that arrive during this
            // pass set bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TopicViewModel viewModel = this.viewModel;
        LiveData<Topic> _topicState = null;

        String dateStr = null;
        String title = null;
        CharSequence body = null;

        if ((0x7L & dirtyFlags) != 0) {
            if (viewModel != null) {
                _topicState = viewModel.getTopic();
            }
            // Observed in slot 0, so topic changes reach onChangeDataState.
            updateLiveDataRegistration(0, _topicState);

            Topic _topic = null;
            // These stay null when there is no view model, LiveData value or topic; title and body
            // are then set to null.
            Date date = null;

            if (_topicState != null) {
                _topic = _topicState.getValue();
            }

            if (_topic != null) {
                date = _topic.getPublishBegin();
                title = _topic.getTitle();
                // An HTML body is shown as its formatted text.
                body = _topic.getContentType() instanceof TopicDetailEntity.ContentType.Html && _topic.getBody() != null
                    ? HtmlCompat.fromHtml(_topic.getBody(), HtmlCompat.FROM_HTML_MODE_COMPACT) : _topic.getBody();
            }

            // Runs even when date is null, in which case formatDate receives null.
            dateStr = DateExtKt.formatDate(date, dateText.getResources().getString(R.string.topic_date_format));

        }

        if ((0x7L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            // body is a CharSequence, so the styled result of HtmlCompat is set as is rather than
            // turned into a String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, body);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit over the -1 initial value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeDataState(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        // fieldId 0 from the topic LiveData sets 0x1 and returns true so a rebind is requested;
        // other fieldIds are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeDataState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

}
