/*
 * Holds the form state for the attribute screen: a birth-year text, a gender choice and a
 * postal-code text, each kept in LiveData. Forever-observers on the inputs run the checker
 * lambdas, which post a validity flag and an error flag for each field. A MediatorLiveData
 * recomputes canSubmit whenever any of the three validity flags changes. onActionButtonClick
 * builds a request from the current inputs, runs SubmitCampaignUser and reports back through
 * uiState, the complete event and the error stream; the other button handlers only fire events.
 */
package jp.calterio.android.quocardpay.presenter.main.campaign.attribute;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import action.ActionFactory;
import app.core.CalendarProvider;
import app.core.BaseUseCase;
import app.core.UseCase;
import app.error.ErrorInfo;
import app.model.BirthYear;
import app.model.Gender;
import app.model.PostalCode;
import app.notify.ResultState;
import app.usecase.SubmitCampaignUser;
import app.viewmodel.AttributeViewModelType;

@HiltViewModel
public final class AttributeViewModel extends ViewModel implements AttributeViewModelType {
    private final CalendarProvider calendar;
    private final SubmitCampaignUser answerUseCase;
    private final MutableLiveData<String> answerText;
    private final MutableLiveData<Gender> selection;
    /**
     * Error flag for the birth-year field, posted by PinInputChecker and returned by
     * getBirthYearError.
     */
    private final MutableLiveData<Boolean> lengthOk;
    private final MutableLiveData<String> dateText;
    /**
     * True when the birth-year text builds a BirthYear. It is one of the three inputs to
     * canSubmit.
     */
    private MutableLiveData<Boolean> validState;
    /**
     * True when the gender is anything other than Gender.NotSelected.
     */
    private MutableLiveData<Boolean> hasSelection;
    /**
     * True when the postal-code text builds a PostalCode.
     */
    private MutableLiveData<Boolean> dateValid;
    /**
     * Error flag for the postal-code field, returned by getPostalCodeError.
     */
    private final MutableLiveData<Boolean> dateLengthOk;
    private MediatorLiveData<Boolean> canSubmit;
    private final ActionFactory.ObservableEvent completeAction;
    private final ActionFactory.ObservableEvent nextAction;
    /**
     * Returned by getErrorHandler. The ErrorInfo from a failed submit is sent here.
     */
    private final ActionFactory.MessageStream backAction;
    private final ActionFactory.ObservableEvent cancelAction;
    private final MutableLiveData<ResultState> uiState;

    @Inject
    public AttributeViewModel(SubmitCampaignUser answerAttributeUseCase, CalendarProvider calendar) {
        this.answerUseCase = answerAttributeUseCase;
        this.calendar = calendar;
        // All flags start false, so the submit check fails until every checker posts true.
        this.validState = new MutableLiveData<Boolean>(false);
        this.lengthOk = new MutableLiveData<Boolean>(false);
        MutableLiveData answerText = new MutableLiveData("");
        // observeForever must be called on the main thread, so this constructor has to run there.
        // It also delivers the current value at once, so the checker runs on "": parseInt fails,
        // validState gets false, and the error flag gets false because a length of 0 is under 4.
        answerText.observeForever(new LiveDataObserverAdapter(new PinInputChecker(answerText, this)));
        this.answerText = answerText;
        this.hasSelection = new MutableLiveData<Boolean>(false);
        MutableLiveData selection = new MutableLiveData<Gender>(Gender.NotSelected);
        final class SelectionHandler extends Lambda<Unit> implements Function1<Gender, Unit> {
            public final void onSelectionChanged(Gender gender) {
                MutableLiveData hasSelection = getHasSelection();
                // The value is posted, so it reaches observers later on the main thread. Starting
                // from NotSelected, this first posts false.
                hasSelection.postValue(gender != Gender.NotSelected);
            }

            SelectionHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Gender gender) {
                onSelectionChanged(gender);
                return Unit.INSTANCE;
            }
        }
        selection.observeForever(new LiveDataObserverAdapter(new SelectionHandler()));
        this.selection = selection;
        this.dateValid = new MutableLiveData<Boolean>(false);
        this.dateLengthOk = new MutableLiveData<Boolean>(false);
        MutableLiveData dateText = new MutableLiveData("");
        dateText.observeForever(new LiveDataObserverAdapter(new DateInputChecker(dateText, this)));
        this.dateText = dateText;
        // Holds no value at first. Its sources are observed only while it has an active observer,
        // and each source change then recomputes it from all three flags.
        MediatorLiveData canSubmit = new MediatorLiveData();
        // Submitting is allowed only when all three inputs are valid.
        final class CanSubmitCheck extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            public final Boolean invoke() {
                Boolean valid = getValidState().getValue();
                Boolean sel = getHasSelection().getValue();
                Boolean dateOk = getDateValid().getValue();
                // A flag that holds null counts as false. For example, valid true, sel true and
                // dateOk false gives false.
                return valid != null && valid && sel != null && sel && dateOk != null && dateOk;
            }

            CanSubmitCheck() {
                super(0);
            }
        }
        CanSubmitCheck energy = new CanSubmitCheck();
        MediatorLiveData mediator = canSubmit;
        // The updaters ignore the value that changed and rerun the full check, so the result
        // always reflects all three flags.
        mediator.addSource(validState, new LiveDataObserverAdapter(new ValidStateUpdater(mediator, energy)));
        mediator.addSource(hasSelection, new LiveDataObserverAdapter(new SelectionStateUpdater(mediator, energy)));
        mediator.addSource(dateValid, new LiveDataObserverAdapter(new DateStateUpdater(mediator, energy)));
        this.canSubmit = mediator;
        ActionFactory instance = ActionFactory.INSTANCE;
        this.completeAction = instance.createObservableEvent();
        this.backAction = instance.createMessageStream();
        // The starting state is Idle, not Loading, so the first submit call is not mistaken for one
        // already in progress.
        this.uiState = new MutableLiveData<>(ResultState.Idle.INSTANCE);
        this.nextAction = instance.createObservableEvent();
        this.cancelAction = instance.createObservableEvent();
    }

    public final MutableLiveData<String> getBirthYear() {
        return answerText;
    }

    public final MutableLiveData<Gender> getGender() {
        return selection;
    }

    /**
     * Despite the field name, true means the field should show an error. That happens only once at
     * least 4 characters are entered and the text still is not a valid birth year.
     */
    public final MutableLiveData<Boolean> getBirthYearError() {
        return lengthOk;
    }

    public final MutableLiveData<String> getPostalCode() {
        return dateText;
    }

    public final MutableLiveData<Boolean> getValidState() {
        return validState;
    }

    public final MutableLiveData<Boolean> getHasSelection() {
        return hasSelection;
    }

    public final MutableLiveData<Boolean> getDateValid() {
        return dateValid;
    }

    /**
     * True only once at least 7 characters are entered and the text still does not build a
     * PostalCode.
     */
    public final MutableLiveData<Boolean> getPostalCodeError() {
        return dateLengthOk;
    }

    public final MediatorLiveData<Boolean> getButtonEnabled() {
        return canSubmit;
    }

    /**
     * Fires cancelAction and changes no state.
     */
    public void onSecondaryButtonClick() {
        getCancelAction().fire();
    }

    public void onActionButtonClick() {
        // Loading marks a request in flight, and repeated calls return early until a handler posts
        // Success or Error. setValue runs synchronously, so this guard expects submit to be
        // called on the main thread.
        ResultState current = this.getUiState().getValue();
        // A request is already running.
        if (Intrinsics.areEqual(current, ResultState.Loading.INSTANCE)) {
            return;
        }
        this.getUiState().setValue(ResultState.Loading.INSTANCE);
        BaseUseCase useCase = this.answerUseCase;

        Object answer = this.answerText.getValue();
        Intrinsics.checkNotNull(answer);
        // This assumes the text parses. parseInt throws NumberFormatException otherwise, and it
        // does so after uiState is already Loading, which leaves later submits blocked. The caller
        // is expected to gate this on canSubmit.
        BirthYear birthYear = BirthYear.Companion.create(Integer.parseInt((String) answer), this.calendar.invoke());
        Object selected = this.selection.getValue();
        Intrinsics.checkNotNull(selected);
        Gender gender = (Gender) selected;

        Object postal = this.dateText.getValue();
        Intrinsics.checkNotNull(postal);
        // Calls the same create as DateInputChecker, on the same text, so text the checker
        // rejected would fail here too.
        PostalCode postalCode = PostalCode.Companion.create((String) postal);

        final class SubmitSuccessHandler extends Lambda<Unit> implements Function1<UseCase.EmptyResponseValue, Unit> {
            public final void onSuccess(UseCase.EmptyResponseValue it) {
                // Success is posted rather than set. A click that arrives before delivery still
                // sees Loading and returns early.
                getUiState().postValue(new ResultState.Success(Unit.INSTANCE));
                // Fires at once, before the posted Success reaches observers.
                getCompleteAction().fire();
            }

            SubmitSuccessHandler() {
                super(1);
            }

            @Override
            public Unit invoke(UseCase.EmptyResponseValue it) {
                onSuccess(it);
                return Unit.INSTANCE;
            }
        }

        // On failure the state is set to Error, which allows submit to run again. The error is
        // then sent on the error stream.
        final class SubmitErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
            public final void onError(Throwable it) {
                getUiState().postValue(ResultState.Error.INSTANCE);
                getErrorHandler().send(ErrorInfo.factory.create(it));
            }

            SubmitErrorHandler() {
                super(1);
            }

            @Override
            public Unit invoke(Throwable it) {
                onError(it);
                return Unit.INSTANCE;
            }
        }

        Function1 onSuccess = new SubmitSuccessHandler();

        Function1 onError = new SubmitErrorHandler();

        // uiState stays Loading until one of the two callbacks runs.
        useCase.run(new SubmitCampaignUser.Request(birthYear, gender, postalCode), onSuccess, onError);
    }

    @Override
    public ActionFactory.ObservableEvent getCompleteAction() {
        return this.completeAction;
    }

    /**
     * Fires nextAction only; it does not submit.
     */
    public void onPrimaryButtonClick() {
        getNextAction().fire();
    }

    @Override
    public ActionFactory.MessageStream getErrorHandler() {
        return backAction;
    }

    @Override
    public ActionFactory.ObservableEvent getNextAction() {
        return nextAction;
    }

    @Override
    public MutableLiveData<ResultState> getUiState() {
        return uiState;
    }

    @Override
    public ActionFactory.ObservableEvent getCancelAction() {
        return cancelAction;
    }

    /**
     * Static accessor used by PinInputChecker, which lives outside this class and cannot read the
     * private calendar field.
     */
    public static final CalendarProvider calendarOf(AttributeViewModel viewModel) {
        return viewModel.calendar;
    }
}
