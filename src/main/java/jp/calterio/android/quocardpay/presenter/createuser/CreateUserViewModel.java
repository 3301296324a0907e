/*
 * Drives a three-step sign-up flow tracked in stepState: enter a mail address, enter the emailed
 * authentication code, then a tutorial step. submitMail and resendAuthCode call the mail-request
 * use case, and submitAuthCode calls the confirmation use case. Each reports its result through
 * loadingState and through one-shot events built by ActionFactory, which the screen observes.
 * loadingState doubles as a busy guard: Empty marks a request in flight and blocks further submit
 * calls until Success, Error or Loading is posted. After a mail request succeeds, the pending
 * address and campaign flag are saved in AppSettings, so a new instance restarts at the code step
 * until confirmation clears the address.
 */
package jp.calterio.android.quocardpay.presenter.createuser;

import createuser.BaseFragment;
import createuser.CreateUserStep;
import createuser.NavigationMode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.value.AuthCode;
import app.core.UseCase;
import app.error.ErrorInfo;
import app.model.Acceptance;
import app.model.MailAddressFactory;
import app.model.NonRegisteredMailAddress;
import app.model.QuoValueCode;
import app.notify.ResultState;
import app.settings.AppSettings;
import app.usecase.MailAddressAuthUseCase;
import app.usecase.MailAuthUseCase;
import app.util.LiveDataExtKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("KotlinInternalInJava")
public final class CreateUserViewModel extends ViewModel implements BaseFragment {
    private final ActionFactory.ObservableEvent nextEvent;
    private final MutableLiveData<ResultState> loadingState;
    private final MutableLiveData<Boolean> mailInput; // 初期値セット無し。
    private final MutableLiveData<String> mailAddress;

    /**
     * Campaign-info acceptance flag. It starts true, is sent as the Acceptance together with the
     * code, and is saved to AppSettings after a mail request succeeds.
     */
    private final MutableLiveData<Boolean> autoLoginFlag;
    private final MutableLiveData<String> authCodeInput; // 初期値セット無し。

    public CreateUserViewModel(
            MailAddressAuthUseCase requestMailAuthenticateUseCase,
            MailAuthUseCase confirmMailAuthenticateUseCase,
            AppSettings appPrefAccessor) {
        requestMailAuthUseCase = requestMailAuthenticateUseCase;
        confirmMailAuthUseCase = confirmMailAuthenticateUseCase;
        this.appPrefAccessor = appPrefAccessor;
        this.errorEvent = ActionFactory.INSTANCE.createMessageStream();
        this.mailErrorEvent = ActionFactory.INSTANCE.createMessageStream();
        this.codeNavigation = ActionFactory.INSTANCE.createObservableEvent();
        this.resendEvent = ActionFactory.INSTANCE.createObservableEvent();
        this.progressEvent = ActionFactory.INSTANCE.createObservableEvent();
        this.mailNavigation = ActionFactory.INSTANCE.createObservableEvent();
        this.navigationEvent = ActionFactory.INSTANCE.createMessageStream();
        this.tutorialEvent = ActionFactory.INSTANCE.createMessageStream();
        this.retryEvent = ActionFactory.INSTANCE.createMessageStream();
        this.nextEvent = ActionFactory.INSTANCE.createObservableEvent();
        // The flow starts at MailStep. loadingState starts at Error, which is not Empty, so the
        // first submit is allowed.
        this.stepState = LiveDataExtKt.toLiveData(CreateUserStep.MailStep);
        this.loadingState = LiveDataExtKt.toLiveData(ResultState.Error.INSTANCE);
        this.mailInput = new MutableLiveData<Boolean>();
        this.mailError = new MutableLiveData<Boolean>();
        MutableLiveData<String> mailAdd = new MutableLiveData<String>();
        mailAdd.setValue("");

        Function1<? super String, Unit> mailObserver = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String add) {
                // Runs on every address change: mailInput becomes true for any non-empty text, and
                // any shown mail error is cleared.
                mailInput.postValue(add.length() > 0);
                mailError.postValue(false);
                return Unit.INSTANCE;
            }
        };
        // observeForever needs no lifecycle owner. Because the value is already set, the observer
        // fires once right away, so mailInput starts false.
        mailAdd.observeForever(new FunctionObserver(mailObserver));
        this.mailAddress = mailAdd;
        authCodeLengthError = new MutableLiveData<Boolean>();
        this.authCodeError = new MutableLiveData<Boolean>();
        MutableLiveData<String> code = new MutableLiveData<String>();
        Function1<? super String, Unit> authCodeInputObserver = new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                // getButtonEnabled exposes this value. It is true only when the code has exactly 6
                // characters: for example, five characters give false and six give true.
                authCodeLengthError.postValue(s.length() == 6);
                authCodeError.postValue(false);
                return Unit.INSTANCE;
            }
        };
        // No value is set on code first, so this observer does not fire until a value is set.
        code.observeForever(new FunctionObserver(authCodeInputObserver));
        this.authCodeInput = code;
        this.autoLoginFlag = new MutableLiveData<Boolean>(true);
        // メール送信済みの場合は認証コード入力ステップから再開する。
        String requestingAdd = appPrefAccessor.getCreateRequestingMailAddress2();
        if (requestingAdd != null) {
            // 必要な値をセットしてからstepを移動させる。
            mailAddress.postValue(requestingAdd);
            autoLoginFlag.postValue(appPrefAccessor.getAcceptCampaignInfoReceive2());
            stepState.setValue(CreateUserStep.AuthCodeStep);
        }
    }

    private final ActionFactory.MessageStream navigationEvent;
    private final MutableLiveData<Boolean> authCodeError;
    private final MutableLiveData<Boolean> authCodeLengthError;
    private final ActionFactory.ObservableEvent codeNavigation;
    private final ActionFactory.ObservableEvent mailNavigation;
    private final MutableLiveData<Boolean> mailError;
    private final ActionFactory.ObservableEvent progressEvent;
    private final ActionFactory.MessageStream tutorialEvent;
    private final ActionFactory.ObservableEvent resendEvent;
    private final ActionFactory.MessageStream errorEvent;
    private final ActionFactory.MessageStream mailErrorEvent;
    private final ActionFactory.MessageStream retryEvent;
    private final MailAddressAuthUseCase requestMailAuthUseCase;
    private final MailAuthUseCase confirmMailAuthUseCase;
    private final AppSettings appPrefAccessor;
    private final MutableLiveData<CreateUserStep> stepState;

    @Override
    public void onBackClick() {
        // From MailStep, back fires nextEvent. From TutorialStep, back hands the cached
        // QuoValueCode to retryEvent. Any other step moves to the step that getLabel() returns for
        // the current one, or null when no step is set.
        CreateUserStep step = this.stepState.getValue();
        if (step == CreateUserStep.MailStep)
            this.getNextEvent().fire();
        else if (step == CreateUserStep.TutorialStep)
            dispatchCachedToken(getRetryEvent());
        else
            // 順当に戻る
            this.stepState.setValue(step != null ? step.getLabel() : null);
    }

    /**
     * Consumes the cached code: it is cleared from AppSettings once read, so a first call sends
     * the code and a second call sends null. A null token is still sent.
     */
    private void dispatchCachedToken(ActionFactory.MessageStream stream) {
        QuoValueCode token = this.appPrefAccessor.getDirtyQuoValueCode2();
        if (token != null) {
            this.appPrefAccessor.clearDirtyQuoValueCode();
        }
        stream.send(token);
    }

    public void onSubmitClicked() {
        // Same hand-off as back from TutorialStep, but without any step check.
        dispatchCachedToken(this.getRetryEvent());
    }

    @Override
    public ActionFactory.ObservableEvent getResendEvent() {
        return this.resendEvent;
    }

    @Override
    public ActionFactory.MessageStream<NonRegisteredMailAddress> getTutorialEvent() {
        return this.tutorialEvent;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getErrorEvent() {
        return this.errorEvent;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getMailErrorEvent() {
        return this.mailErrorEvent;
    }

    @Override
    public ActionFactory.MessageStream<QuoValueCode> getRetryEvent() {
        return this.retryEvent;
    }

    @Override
    public ActionFactory.ObservableEvent getNextEvent() {
        return this.nextEvent;
    }

    @Override
    public MutableLiveData<ResultState> getLoadingState() {
        return this.loadingState;
    }

    @Override
    public void showAuthCodeStep() {
        getStepState().setValue(CreateUserStep.AuthCodeStep);
    }

    @Override
    public void onAuthCodeEntered(String code) {
        // メール送信からのアプリ終了の場合はコードを直接セットしてやる。
        if (this.appPrefAccessor.getCreateRequestingMailAddress2() != null) {
            // Uses setValue rather than postValue because submitAuthCode reads these values with
            // getValue right away, and posted values would not be visible yet. This means the
            // method must run on the main thread.
            this.authCodeInput.setValue(code);
            this.mailAddress.setValue(this.appPrefAccessor.getCreateRequestingMailAddress2());
            this.autoLoginFlag.setValue(this.appPrefAccessor.getAcceptCampaignInfoReceive2());
            this.getStepState().setValue(CreateUserStep.AuthCodeStep);
            submitAuthCode();
        }
    }

    @Override
    public MutableLiveData<CreateUserStep> getStepState() {
        return this.stepState;
    }

    public MutableLiveData<Boolean> getAutoLoginFlag() {
        return autoLoginFlag;
    }

    @Override
    public ActionFactory.ObservableEvent getProgressEvent() {
        return this.progressEvent;
    }

    @Override
    public ActionFactory.ObservableEvent getCodeNavigation() {
        return this.codeNavigation;
    }

    @Override
    public ActionFactory.ObservableEvent getNextNavigation() {
        // Returns mailNavigation, which fires when a mobile-carrier address is submitted without
        // force.
        return this.mailNavigation;
    }

    @Override
    public ActionFactory.MessageStream<Pair<NonRegisteredMailAddress, NavigationMode>> getMailNavigation() {
        // Returns navigationEvent, which carries the address and a NavigationMode after a mail
        // request succeeds: Normal from submitMail, Resend from resendAuthCode.
        return this.navigationEvent;
    }

    /**
     * Null or empty input leaves mailError unchanged. Otherwise mailError becomes true exactly
     * when MailAddressFactory rejects the address by throwing.
     */
    public void validateMail() {
        String address = mailAddress.getValue();
        if (address != null) {
            if (address.length() != 0) {
                Throwable failure = null;
                try {
                    MailAddressFactory.INSTANCE.createMailAddress(address);
                } catch (Throwable e) {
                    failure = e;
                }
                this.mailError.postValue(failure != null);
            }
        }
    }

    public MutableLiveData<Boolean> getMailError() {
        return this.mailError;
    }

    public void hideMailError() {
        this.mailError.postValue(false);
    }

    public MutableLiveData<String> getMailAddress() {
        return this.mailAddress;
    }

    public MutableLiveData<Boolean> getMailInput() {
        return this.mailInput;
    }

    /**
     * Same pattern as validateMail, applied to the code: authCodeError is set when AuthCode.create
     * throws, and null or empty input is skipped.
     */
    public void onAuthCodeInputFinished() {
        String code = authCodeInput.getValue();
        if (code != null) {
            if (code.length() != 0) {
                Throwable failure = null;
                try {
                    AuthCode.Companion.create(code);
                } catch (Throwable e) {
                    failure = e;
                }
                authCodeError.postValue(failure != null);
            }
        }
    }

    public void onAuthCodeFocused() {
        authCodeError.postValue(false);
    }

    public MutableLiveData<String> getAuthCode() {
        return this.authCodeInput;
    }

    public MutableLiveData<Boolean> getButtonEnabled() {
        return this.authCodeLengthError;
    }

    public MutableLiveData<Boolean> getAuthCodeError() {
        return this.authCodeError;
    }

    @Override
    public void submitMail(boolean force) {
        // Ignored outside MailStep. Passing force as true skips the mobile-carrier check.
        if (!(this.getStepState().getValue() == CreateUserStep.MailStep)) {
            return;
        }
        // 処理中なら二重に実行しない。
        if (Intrinsics.areEqual(this.getLoadingState().getValue(), ResultState.Empty.INSTANCE)) return;
        else this.getLoadingState().postValue(ResultState.Empty.INSTANCE);
        final String mailAddressText = getMailAddress().getValue();
        if (mailAddressText == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            // autoLoginFlag starts true, so it is null here only if something has set it to null.
            Boolean acceptCampaignInfoReceiveObj = autoLoginFlag.getValue();
            if (acceptCampaignInfoReceiveObj == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            final boolean acceptCampaignInfoReceive = acceptCampaignInfoReceiveObj;
            NonRegisteredMailAddress createdMail = null;
            Throwable failure = null;
            try {
                createdMail = MailAddressFactory.INSTANCE.createMailAddress(mailAddressText);
            } catch (Throwable e) {
                failure = e;
            }
            // mailError is posted on both paths, which clears an earlier error when the address
            // parses. On a parse failure, loadingState goes to Error, so the next submit is not
            // blocked.
            mailError.postValue(failure != null);
            if (failure != null) {
                this.getLoadingState().postValue(ResultState.Error.INSTANCE);
            }
            if (failure == null) {
                final NonRegisteredMailAddress nonRegisteredMail = createdMail;
                // A carrier address without force stops here: the busy marker is lifted and
                // mailNavigation fires instead of a request being sent.
                if (!force && nonRegisteredMail.isMobileCarrierMail()) {
                    this.getLoadingState().postValue(ResultState.Error.INSTANCE);
                    this.getNextNavigation().fire();
                    return;
                }

                // mailAddressText and acceptCampaignInfoReceive are captured now, so edits made
                // while the request runs do not change what is saved on success.
                requestMailAuthUseCase.execute(new MailAddressAuthUseCase.MailAddressAuthRequest(nonRegisteredMail), new Function1<UseCase.EmptyResponseValue, Unit>() {
                    public Unit invoke(UseCase.EmptyResponseValue it) {
                        getLoadingState().postValue(new ResultState.Success(Unit.INSTANCE));
                        getMailNavigation().send(new Pair<>(nonRegisteredMail, NavigationMode.Normal));
                        // Saving the address lets a later instance resume at AuthCodeStep. It
                        // stays saved until submitAuthCode succeeds.
                        appPrefAccessor.setCreateRequestingMailAddress(mailAddressText);
                        appPrefAccessor.setAcceptCampaignInfoReceive(acceptCampaignInfoReceive);
                        return Unit.INSTANCE;
                    }
                }, new Function1<Throwable, Unit>() {
                    public Unit invoke(Throwable it) {
                        getErrorEvent().send(ErrorInfo.factory.create(it));
                        // A failed request posts Loading rather than Empty, which also frees the
                        // busy guard for another attempt.
                        getLoadingState().postValue(ResultState.Loading.INSTANCE);
                        return Unit.INSTANCE;
                    }
                });

            }
        }
    }

    @Override
    public void resendAuthCode() {
        // Ignored outside AuthCodeStep and while busy. Unlike in submitMail, the address parse is
        // not wrapped, so an address that MailAddressFactory rejects throws out of this method.
        if (!(this.getStepState().getValue() == CreateUserStep.AuthCodeStep)) {
            return;
        }
        if (Intrinsics.areEqual(this.getLoadingState().getValue(), ResultState.Empty.INSTANCE)) return;
        else this.getLoadingState().postValue(ResultState.Empty.INSTANCE);
        String mailAddressText = this.mailAddress.getValue();
        if (mailAddressText == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            final NonRegisteredMailAddress nonRegisteredMail = MailAddressFactory.INSTANCE.createMailAddress(mailAddressText);
            this.requestMailAuthUseCase.execute(new MailAddressAuthUseCase.MailAddressAuthRequest(nonRegisteredMail), new Function1<UseCase.EmptyResponseValue, Unit>() {
                public Unit invoke(UseCase.EmptyResponseValue it) {
                    // Clearing the code fires the input observer, which posts the button flag as
                    // false and clears authCodeError.
                    authCodeInput.setValue("");
                    getLoadingState().postValue(new ResultState.Success(Unit.INSTANCE));
                    getMailNavigation().send(new Pair<>(nonRegisteredMail, NavigationMode.Resend));
                    return Unit.INSTANCE;
                }
            }, new Function1<Throwable, Unit>() {
                public Unit invoke(Throwable it) {
                    getErrorEvent().send(ErrorInfo.factory.create(it));
                    getLoadingState().postValue(ResultState.Loading.INSTANCE);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public final void submitAuthCode() {
        // The busy guard runs first. Outside AuthCodeStep, the method then throws
        // IllegalArgumentException with "Failed requirement.".
        if (Intrinsics.areEqual(this.getLoadingState().getValue(), ResultState.Empty.INSTANCE)) return;
        else this.getLoadingState().postValue(ResultState.Empty.INSTANCE);
        if (!(this.getStepState().getValue() == CreateUserStep.AuthCodeStep)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            Boolean acceptCampaignInfoReceiveObj = autoLoginFlag.getValue();
            if (acceptCampaignInfoReceiveObj == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            final boolean acceptCampaignInfoReceive = acceptCampaignInfoReceiveObj;
            String mailAddressText = this.mailAddress.getValue();
            if (mailAddressText == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            } else {
                String authCodeText = this.authCodeInput.getValue();
                if (authCodeText == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                } else {
                    AuthCode createdCode = null;
                    Throwable failure = null;
                    try {
                        createdCode = AuthCode.Companion.create(authCodeText);
                    } catch (Throwable e) {
                        failure = e;
                    }
                    // A malformed code sets authCodeError and posts Error, which ends the attempt
                    // without a request.
                    this.authCodeError.postValue(failure != null);
                    if (failure != null) {
                        this.getLoadingState().postValue(ResultState.Error.INSTANCE);
                    }
                    if (failure == null) {
                        final AuthCode authCode = createdCode;
                        // The address is parsed again without a catch, so a rejected address
                        // throws here. The Acceptance carries the campaign flag captured above.
                        this.confirmMailAuthUseCase.execute(new MailAuthUseCase.MailAuthRequest(MailAddressFactory.INSTANCE.createMailAddress(mailAddressText), authCode, new Acceptance(acceptCampaignInfoReceive)), new Function1<UseCase.EmptyResponseValue, Unit>() {
                            public Unit invoke(UseCase.EmptyResponseValue it) {
                                getStepState().setValue(CreateUserStep.TutorialStep);
                                // Clearing the requesting address stops both a new instance and
                                // onAuthCodeEntered from resuming at the code step.
                                appPrefAccessor.setCreateRequestingMailAddress(null);
                                getLoadingState().postValue(new ResultState.Success(Unit.INSTANCE));
                                return Unit.INSTANCE;
                            }
                        }, new Function1<Throwable, Unit>() {
                            public Unit invoke(Throwable it) {
                                // Confirmation failures go to mailErrorEvent rather than
                                // errorEvent, and posting Loading then frees the busy guard.
                                getMailErrorEvent().send(ErrorInfo.factory.create(it));
                                getLoadingState().postValue(ResultState.Loading.INSTANCE);
                                return Unit.INSTANCE;
                            }
                        });

                    }
                }
            }
        }
    }

    /**
     * Sends the parsed current address on tutorialEvent. A null address throws
     * IllegalArgumentException, and a rejected one throws from MailAddressFactory.
     */
    public void onResendClicked() {
        ActionFactory.MessageStream stream = getTutorialEvent();
        String mailAddressText = this.mailAddress.getValue();
        if (mailAddressText == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        stream.send(MailAddressFactory.INSTANCE.createMailAddress(mailAddressText));
    }

    /**
     * These three methods only fire events: navigateToTutorial fires resendEvent,
     * navigateToCodeAuth fires codeNavigation, and navigateToMailNext fires progressEvent.
     */
    public void navigateToTutorial() {
        getResendEvent().fire();
    }

    public void navigateToCodeAuth() {
        getCodeNavigation().fire();
    }

    public void navigateToMailNext() {
        getProgressEvent().fire();
    }
}
