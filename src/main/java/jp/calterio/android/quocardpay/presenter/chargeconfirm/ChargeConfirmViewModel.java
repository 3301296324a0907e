/*
 * Drives a confirm screen for a value code. An entered code string becomes a detail lookup, and a
 * later charge request either runs a charge use case (registered codes) or stores the code and
 * dismisses the screen (unregistered codes). Every step writes a fresh immutable ViewState into
 * one private MutableLiveData built in the constructor. A forever-observer on that LiveData sends
 * the lookup phase to stateLiveData, the charge phase to eventLiveData, and results or errors to
 * the presenters and message streams. onValidCodeEntered feeds validCodeSubject and requestCharge
 * feeds chargeSubject; both rely on the subscriptions made in the constructor.
 */
package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import action.ActionFactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import app.notify.ResultState;
import app.notify.StringProvider;

import app.core.BuildVersionProvider;
import app.error.ErrorInfo;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.QuoValueCode;
import app.model.QuoValueCodes;

import app.settings.AppSettings;

import app.usecase.GetQuoValue;
import app.usecase.GetQuoValueUseCase;

import view.ChargeConfirmData;
import view.ChargeConfirmView;
import view.QuoValueSource;

/**
 * Exposes the streams and LiveData that ChargeConfirmView requires; all wiring happens in the
 * constructor, and onCleared disposes both use cases.
 */
public final class ChargeConfirmViewModel extends ViewModel
    implements ChargeConfirmView {

    /**
     * Gets the first element of ViewState.isCharging on each state change, plus an extra Error
     * when a charge fails.
     */
    private final MutableLiveData<ResultState> eventLiveData;
    /**
     * Gets the first element of ViewState.isLoading on each state change; it starts at Idle.
     */
    private final MutableLiveData<ResultState> stateLiveData;
    /**
     * Shows the detail after a successful lookup and is cleared after a failed one.
     */
    private final ChargeConfirmData primaryPresenter;
    /**
     * Its registered flag is set to true at construction, then copied from each successful or
     * failed lookup.
     */
    private final QuoValueSource secondaryPresenter;
    /**
     * Holds converted codes; each emission starts a detail lookup through the subscription made in
     * the constructor.
     */
    private final BehaviorSubject validCodeSubject;
    /**
     * Emits Unit once per requestCharge call; the current isRegistered flag splits the emissions
     * between the charge path and the store-and-dismiss path.
     */
    private final PublishSubject chargeSubject;
    /**
     * Gets isFranchiseOwned from OnChargeResult when the build version provider is not enabled.
     */
    private final ActionFactory.MessageStream<Boolean> chargeEventHandler;
    /**
     * Fired by onLoadingChanged(true), and by OnChargeResult for franchise-owned values when the
     * build version provider is enabled.
     */
    private final ActionFactory.ObservableEvent navigateAction;
    /**
     * Gets the ErrorInfo of a failed charge, taken from the second element of isCharging.
     */
    private final ActionFactory.MessageStream<ErrorInfo> chargeErrorHandler;
    /**
     * Gets the ErrorInfo of a failed detail lookup, taken from the second element of isLoading.
     */
    private final ActionFactory.MessageStream<ErrorInfo> registerErrorHandler;
    /**
     * Fired when onValidCodeEntered gets null or a string that QuoValueCodes cannot convert.
     */
    private final ActionFactory.ObservableEvent errorAction;
    private final ActionFactory.ObservableEvent dismissAction;
    /**
     * Gets the detail held in the state once the charge phase reaches Success.
     */
    private final ActionFactory.MessageStream<GetQuoValueUseCase.QuoValueDetail> registerSuccessAction;
    /**
     * Stores the code through setDirtyQuoValueCode on the unregistered path.
     */
    private final AppSettings preferAccessor;
    private final GetQuoValue chargeQuoValueUseCase;
    private final GetQuoValueUseCase quoValueDetailUseCase;
    private final BuildVersionProvider buildVersionProvider;

    @Override
    public ActionFactory.ObservableEvent getDismissAction() {
        return this.dismissAction;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Only true fires the navigate action; false is ignored.
        if (isLoading) {
            this.getNavigateAction().fire();
        }

    }

    @Override
    public void onValidCodeEntered(String qvc) {
        // A null input skips conversion and is treated the same as a string that toQuoValueCode
        // cannot convert.
        QuoValueCode qvc1 = qvc != null ? QuoValueCodes.toQuoValueCode(qvc) : null;
        // Exactly one of the two branches runs: a bad code fires the error action and nothing
        // enters the subject, so no lookup starts.
        if (qvc1 == null) {
            this.getErrorAction().fire();
        }

        if (qvc1 != null) {
            this.validCodeSubject.onNext(qvc1);
        }

    }

    @Override
    public ActionFactory.ObservableEvent getErrorAction() {
        return this.errorAction;
    }

    @Override
    public ActionFactory.MessageStream<GetQuoValueUseCase.QuoValueDetail> getRegisterSuccessHandler() {
        return this.registerSuccessAction;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.quoValueDetailUseCase.dispose();
        this.chargeQuoValueUseCase.dispose();
    }

    @Override
    public ActionFactory.ObservableEvent getNavigateAction() {
        return this.navigateAction;
    }

    @Override
    public MutableLiveData<ResultState> getEventLiveData() {
        return this.eventLiveData;
    }

    public final QuoValueSource getSecondaryPresenter() {
        return this.secondaryPresenter;
    }

    public final ChargeConfirmData getPrimaryPresenter() {
        return this.primaryPresenter;
    }

    @Override
    public MutableLiveData<ResultState> getStateLiveData() {
        return this.stateLiveData;
    }

    /**
     * The path taken depends on isRegistered in the state at emission time. On the registered
     * path, a request within 1000 ms of the last accepted one is dropped.
     */
    public void requestCharge() {
        this.chargeSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public ActionFactory.MessageStream<Boolean> getChargeEventHandler() {
        return this.chargeEventHandler;
    }

    /**
     * Adapts a Function1 to the Rx doOnNext callback; the handler's return value is discarded.
     */
    private static final void consumeQvcLoaded(Function1 handler, Object o) {
        handler.invoke(o);
    }

    /**
     * Unboxes the Boolean from RegisteredPredicate for an Rx filter; testNotRegistered below does
     * the same for NotRegisteredPredicate.
     */
    private static final boolean testRegistered(Function1 handler, Object o) {
        return ((Boolean) handler.invoke(o)).booleanValue();
    }

    private static final boolean testNotRegistered(Function1 handler, Object o) {
        return ((Boolean) handler.invoke(o)).booleanValue();
    }

    private static final void consumeLoadingStarted(Function1 handler, Object o) {
        handler.invoke(o);
    }

    /**
     * Static accessor that lets QvcHandler reach the detail use case; the access$ methods below
     * serve the nested handlers and the separate callback classes in the same way.
     */
    public static final GetQuoValueUseCase access$getQuoValueDetailUseCase$p(ChargeConfirmViewModel $this) {
        return $this.quoValueDetailUseCase;
    }

    public ChargeConfirmViewModel(BuildVersionProvider buildVersionProvider, GetQuoValueUseCase getQuoValueDetailAndRegistrationStateUseCase, GetQuoValue chargeQuoValueUseCase, AppSettings preferAccessor, StringProvider resourceProvider) {
        super();
        this.buildVersionProvider = buildVersionProvider;
        this.quoValueDetailUseCase = getQuoValueDetailAndRegistrationStateUseCase;
        this.chargeQuoValueUseCase = chargeQuoValueUseCase;
        this.preferAccessor = preferAccessor;
        ActionFactory actions = ActionFactory.INSTANCE;
        this.registerSuccessAction = actions.createMessageStream();
        this.dismissAction = actions.createObservableEvent();
        this.errorAction = actions.createObservableEvent();
        this.registerErrorHandler = actions.createMessageStream();
        this.chargeErrorHandler = actions.createMessageStream();
        this.navigateAction = actions.createObservableEvent();
        this.chargeEventHandler = actions.createMessageStream();
        ResultState.Idle initialState = ResultState.Idle.INSTANCE;
        // Both LiveData start at Idle, so observers see a defined value before any lookup.
        this.stateLiveData = new MutableLiveData(initialState);
        this.eventLiveData = new MutableLiveData(initialState);
        this.primaryPresenter = new ChargeConfirmData(resourceProvider);
        this.secondaryPresenter = new QuoValueSource(resourceProvider);
        BehaviorSubject validCodes = BehaviorSubject.create();
        this.validCodeSubject = validCodes;
        PublishSubject chargeRequests = PublishSubject.create();
        this.chargeSubject = chargeRequests;
        // Private state holder shared by every callback class. Mask 31 takes all defaults: no
        // code, not registered, no detail, and (Idle, null) for both phases.
        final MutableLiveData viewStates = new MutableLiveData(new ViewState(null, false, null, null, null, 31, null));
        // Shows as registered until the first lookup reports a flag through StateHandler.
        this.secondaryPresenter.setRegistered(true);
        // Turns each new ViewState into outward effects; it runs synchronously on every setValue
        // of viewStates because it is registered with observeForever.
        final class StateHandler extends Lambda implements Function1 {
            public final void handleState(ViewState it) {
                // postValue hands the value to the main thread, so rapid updates may collapse into
                // the last one.
                ChargeConfirmViewModel.this.getStateLiveData().postValue((ResultState) it.isLoading().getFirst());
                ResultState loadingState = (ResultState) it.isLoading().getFirst();
                // A Success lookup requires a non-null detail; OnChargeResult stores the lookup's
                // detail together with Success, and checkNotNull enforces it.
                if (loadingState instanceof ResultState.Success) {
                    ChargeConfirmData primary = ChargeConfirmViewModel.access$getPrimaryPresenterOf$p(ChargeConfirmViewModel.this);
                    GetQuoValueUseCase.QuoValueDetail detail = it.getQuoValueDetail();
                    Intrinsics.checkNotNull(detail);
                    primary.showQuoValueDetail(detail);
                    ChargeConfirmViewModel.access$getSecondaryPresenterOf$p(ChargeConfirmViewModel.this).setRegistered(it.isRegistered());
                } else if (loadingState instanceof ResultState.Error) {
                    ActionFactory.MessageStream errorHandler = ChargeConfirmViewModel.this.getRegisterErrorHandler();
                    Object error = it.isLoading().getSecond();
                    Intrinsics.checkNotNull(error);
                    errorHandler.send(error);
                    ChargeConfirmViewModel.access$getSecondaryPresenterOf$p(ChargeConfirmViewModel.this).setRegistered(it.isRegistered());
                    ChargeConfirmViewModel.access$getPrimaryPresenterOf$p(ChargeConfirmViewModel.this).clearQuoValueDetail();
                }
                // The charge phase is handled after the lookup phase, in the same call.
                ChargeConfirmViewModel.this.getEventLiveData().postValue((ResultState) it.isCharging().getFirst());
                ResultState chargingState = (ResultState) it.isCharging().getFirst();
                ActionFactory.MessageStream handler;
                Object value;
                if (chargingState instanceof ResultState.Success) {
                    handler = ChargeConfirmViewModel.this.getRegisterSuccessHandler();
                    value = it.getQuoValueDetail();
                } else {
                    // Idle and Loading charge phases end the handler here without sending a
                    // message.
                    if (!(chargingState instanceof ResultState.Error)) {
                        return;
                    }
                    // On charge failure, eventLiveData gets the current charge state first and
                    // then Error.INSTANCE again.
                    ChargeConfirmViewModel.this.getEventLiveData().postValue(ResultState.Error.INSTANCE);
                    handler = ChargeConfirmViewModel.this.getChargeErrorHandler();
                    value = it.isCharging().getSecond();
                    Intrinsics.checkNotNull(value);
                }
                handler.send(value);
            }

            StateHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleState((ViewState) o);
                return Unit.INSTANCE;
            }
        }
        StateHandler stateHandler = new StateHandler();
        // observeForever needs no lifecycle owner, so the handler runs for every state set from
        // this point on.
        viewStates.observeForever(new FunctionObserver(stateHandler));
        Function1 onQvcReceived = new OnQvcReceived(viewStates);
        // doOnNext writes the code and a Loading phase into the state before QvcHandler starts the
        // lookup, so results land on a state that already holds the code.
        Observable qvcStream = this.validCodeSubject.doOnNext(o -> consumeQvcLoaded(onQvcReceived, o));
        final class QvcHandler extends Lambda implements Function1 {
            public final void handleQvc(QuoValueCode qvc) {
                // Lookup results go to OnChargeResult and failures go to OnChargeError; both write
                // isLoading.
                ChargeConfirmViewModel.access$getQuoValueDetailUseCase$p(ChargeConfirmViewModel.this)
                        .execute(new GetQuoValueUseCase.GetQuoValueRequest(qvc), new OnChargeResult(viewStates, ChargeConfirmViewModel.this),
                        new OnChargeError(viewStates));
            }

            QvcHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleQvc((QuoValueCode) o);
                return Unit.INSTANCE;
            }
        }
        // Codes pushed later through onValidCodeEntered reach this subscription, and each one
        // starts a lookup.
        qvcStream.subscribe(new QvcHandler()::invoke);
        // Registered codes go through the charge flow; unregistered ones are stored and the screen is dismissed.
        Function1 registeredPredicate = new RegisteredPredicate(viewStates);
        // Both filters read the state at emission time, so a request made before any lookup
        // finishes follows the initial flag, which is false.
        Observable registeredCharges = this.chargeSubject.filter(o -> testRegistered(registeredPredicate, o));
        Function1 notRegisteredPredicate = new NotRegisteredPredicate(viewStates);
        Observable notRegisteredCharges = this.chargeSubject.filter(o -> testNotRegistered(notRegisteredPredicate, o));
        // throttleFirst passes the first request and drops the rest for 1000 ms: requests at 0,
        // 400 and 1200 ms start charges at 0 and 1200 only.
        Observable throttledCharges = registeredCharges.throttleFirst(1000L, TimeUnit.MILLISECONDS);
        Function1 onChargeStarted = new OnChargeStarted(viewStates);
        // Sets isCharging to Loading before the charge use case runs.
        Observable chargeStream = throttledCharges.doOnNext(o -> consumeLoadingStarted(onChargeStarted, o));
        final class RegisterHandler extends Lambda implements Function1 {
            public final void handleRegister(Unit it) {
                GetQuoValue chargeUseCase = ChargeConfirmViewModel.access$getChargeQuoValueUseCase$p(ChargeConfirmViewModel.this);
                ViewState state = (ViewState) viewStates.getValue();
                QuoValueCode qvc;
                if (state != null) {
                    qvc = state.getValidQuoValueCode();
                } else {
                    qvc = null;
                }
                // Throws IllegalStateException when the state holds no code, for example when a
                // charge is requested before any code was accepted.
                if (qvc == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalStateException(message);
                }
                GetQuoValue.Request request = new GetQuoValue.Request(qvc);
                OnRegisterSuccess successAction = new OnRegisterSuccess(viewStates);
                // Success and failure write isCharging through OnRegisterSuccess and
                // OnRegisterError.
                chargeUseCase.execute(request, successAction, new OnRegisterError(viewStates));
            }

            RegisterHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                handleRegister((Unit) o);
                return Unit.INSTANCE;
            }
        }
        chargeStream.subscribe(new RegisterHandler()::invoke);
        // Unregistered requests are not throttled.
        Intrinsics.checkNotNull(notRegisteredCharges);
        notRegisteredCharges.subscribe(new OnChargeSucceeded(viewStates, this)::invoke);
    }

    public static final BuildVersionProvider access$getBuildVersionProvider$p(ChargeConfirmViewModel $this) {
        return $this.buildVersionProvider;
    }

    public static final GetQuoValue access$getChargeQuoValueUseCase$p(ChargeConfirmViewModel $this) {
        return $this.chargeQuoValueUseCase;
    }

    public static final AppSettings access$getPreferAccessor$p(ChargeConfirmViewModel $this) {
        return $this.preferAccessor;
    }

    public static final ChargeConfirmData access$getPrimaryPresenterOf$p(ChargeConfirmViewModel $this) {
        return $this.primaryPresenter;
    }

    public static final QuoValueSource access$getSecondaryPresenterOf$p(ChargeConfirmViewModel $this) {
        return $this.secondaryPresenter;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getRegisterErrorHandler() {
        return this.registerErrorHandler;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getChargeErrorHandler() {
        return this.chargeErrorHandler;
    }
}
