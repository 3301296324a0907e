/*
 * Binds the topics list screen to TopicsViewModel through three observed LiveData values: the
 * topics state, the topic detail state and the topic list. Changes to them, setViewModel and
 * invalidateAll each set one bit in dirtyFlags. executeBindings uses masks over those bits to
 * recompute only the affected outputs: the status text, that text's visibility, the list items and
 * the progress bar. The progress bar follows both loading states, while the status text shows when
 * the list is null or empty.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.notify.ResultState;
import app.ui.AnswerUtils;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerView;
import jp.calterio.android.quocardpay.presenter.customview.BindingRecyclerViewKt;
import jp.calterio.android.quocardpay.presenter.topics.TopicsViewModel;

public class FragmentTopicsBindingImpl extends FragmentTopicsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The bits are 0x1 for a changed topics state, 0x2 for a changed detail state, 0x4 for a
     * changed topic list, 0x8 for a replaced view model and 0x10 for a full rebind. The -1 start
     * value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public FragmentTopicsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(
            bindingComponent,
            view,
            mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds)
        );
    }

    private FragmentTopicsBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // There are three observer slots: 0 for the topics state, 1 for the detail state and 2 for
        // the topic list. The views reach the base constructor as emptyText from slot 2,
        // progressBar from slot 3 and recyclerView from slot 1.
        super(
            bindingComponent,
            root,
            3,
            (android.widget.TextView) bindings[2],
            (android.widget.ProgressBar) bindings[3],
            (BindingRecyclerView) bindings[1]
        );

        this.emptyText.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.progressBar.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted; other ids return false.
        if (15 == variableId) {
            setViewModel((TopicsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TopicsViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a new view model rebinds every
            // view.
            this.dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set during this pass remain
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TopicsViewModel viewModel = this.viewModel;

        LiveData<?> _topicsState = null;
        List _topics = null;
        LiveData<?> _topicDetailState = null;
        LiveData<?> _topicListState = null;
        ResultState _topicsStateGet = null;

        boolean _topicsStateIsError = false;

        String _topicsStateText = null;

        boolean _topicListStateIsError = false;
        boolean _topicDetailIsError = false;
        boolean _topicsStateIsLoading = false;

        boolean _isTopicListEmpty = false;
        boolean _topicListIsNull = false;

        int visibilityTopicsStateText = android.view.View.VISIBLE;
        int visibilityProgressBar = android.view.View.VISIBLE;

        // 0x1f covers every source bit, so this block runs on any change; the inner masks narrow
        // the work.
        if ((0x1fL & dirtyFlags) != 0) {

            // 0x1b is every bit except the list bit 0x4. The topics state is therefore re-read for
            // its own change, a detail change, a new view model or a full rebind.
            if ((0x1bL & dirtyFlags) != 0) {
                if (viewModel != null) {
                    _topicsState = viewModel.getTopicsState();
                }
                // Registered in slot 0 on each pass through here, which replaces the previous
                // LiveData if the view model changed.
                updateLiveDataRegistration(0, _topicsState);

                if (_topicsState != null) {
                    _topicsStateGet = (ResultState) _topicsState.getValue();
                }

            }

            // 0x19 leaves out the detail and list bits. The text is rebuilt only when the topics
            // state itself, the view model or a full rebind is dirty.
            if ((0x19L & dirtyFlags) != 0) {
                _topicsStateText = AnswerUtils.stateMessageOrDefaults(
                    _topicsStateGet,
                    this.emptyText.getResources().getString(R.string.topic_loading),
                    this.emptyText.getResources().getString(R.string.topic_empty),
                    this.emptyText.getResources().getString(R.string.topic_error)
                );
            }

            if ((0x1bL & dirtyFlags) != 0) {
                _topicsStateIsLoading = AnswerUtils.isLoading(_topicsStateGet);

                if ((0x1bL & dirtyFlags) != 0) {
                    // 0x80 records on the local copy that the topics state is not loading, and it
                    // gates the detail-state block below.
                    if (_topicsStateIsLoading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }

            // 0x1c is the list bit, the view-model bit and the full-rebind bit.
            if ((0x1cL & dirtyFlags) != 0) {
                if (viewModel != null) {
                    _topicListState = viewModel.getTopics();
                }
                updateLiveDataRegistration(2, _topicListState);

                if (_topicListState != null) {
                    _topics = (List) _topicListState.getValue();
                }

                // A null list is recorded here and later counts toward showing the status text.
                _topicListIsNull = _topics == null;

                if ((0x1cL & dirtyFlags) != 0) {
                    // 0x200 marks a non-null list so that its emptiness is checked below.
                    if (_topicListIsNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

            }

        }

        // The detail state is only consulted while the list itself is not loading
        if ((0x80L & dirtyFlags) != 0) {

            if (viewModel != null) {
                _topicDetailState = viewModel.getTopicDetailState();
            }
            // Slot 1 is registered only on this path, so the detail LiveData is first observed on
            // a pass in which the topics state was not loading.
            updateLiveDataRegistration(1, _topicDetailState);

            ResultState stateGetValue = null;

            if (_topicDetailState != null) {
                stateGetValue = (ResultState) _topicDetailState.getValue();
            }

            // The detail state affects only the progress bar, through AnswerUtils.isLoading; a
            // null value is passed as is.
            _topicDetailIsError = AnswerUtils.isLoading(stateGetValue);

        }

        if ((0x200L & dirtyFlags) != 0) {

            if ((0x200L & dirtyFlags) != 0) {
                // Guarded by 0x200, so _topics is already known to be non-null. Example: a list of
                // 3 items gives false, and an empty list gives true.
                _isTopicListEmpty = _topics != null ? _topics.isEmpty() : false;
            }

        }

        if ((0x1bL & dirtyFlags) != 0) {
            // Example: a Success topics state with a loading detail state gives false || true, so
            // the progress bar is VISIBLE. When neither is loading the result is INVISIBLE.
            _topicListStateIsError = _topicsStateIsLoading || _topicDetailIsError;

            if ((0x1bL & dirtyFlags) != 0) {
                if (_topicListStateIsError) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            visibilityProgressBar = _topicListStateIsError ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((0x1cL & dirtyFlags) != 0) {
            // Example: a null list gives true and shows the text. A list of 3 items gives false ||
            // false and hides the text with INVISIBLE.
            _topicsStateIsError = _topicListIsNull || _isTopicListEmpty;

            if ((0x1cL & dirtyFlags) != 0) {
                if (_topicsStateIsError) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            visibilityTopicsStateText = _topicsStateIsError ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        if ((0x19L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, _topicsStateText);
        }

        if ((0x1cL & dirtyFlags) != 0) {
            this.emptyText.setVisibility(visibilityTopicsStateText);

            // The list is passed as it is, even when null.
            BindingRecyclerViewKt.setItems(this.recyclerView, _topics);
        }

        if ((0x1bL & dirtyFlags) != 0) {
            this.progressBar.setVisibility(visibilityProgressBar);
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
            // Sets only the full-rebind bit, which every mask contains.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 0 (topics state): 0x1 lies in 0x1b and 0x19, so it refreshes the progress bar and the
     * status text.
     */
    private boolean onChangeDataState(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (detail state): 0x2 lies only in 0x1b and 0x1f, so it refreshes the progress bar but
     * not the text or the list.
     */
    private boolean onChangeStatusState(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (topic list): 0x4 lies in 0x1c, so it updates the list items and the status text's
     * visibility.
     */
    private boolean onChangeListState(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
        // Dispatches by observer slot. Each handler returns true only for fieldId 0, which causes
        // a rebind to be requested.
        switch (localFieldId) {
            case 0:
                return onChangeDataState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeStatusState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeListState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

}
