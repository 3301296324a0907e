/*
 * Keeps the campaign mail switch of the mail receive setting in step with the server. loadUserInfo
 * fetches the user's acceptance and records it as savedValue, onSwitchClick compares the switch
 * with that value to enable saving, and onSaveClick submits the switch's value. Loading and saving
 * each report through their own state LiveData and their own error stream, and a successful save
 * also fires successEvent. Both use cases are disposed in onCleared.
 */
package jp.calterio.android.quocardpay.presenter.menu.mailreceive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.ActionFactory;
import app.core.UseCase;
import app.error.ErrorInfo;
import app.mailreceive.setting.MailReceiveSettingViewModelType;
import app.model.Acceptance;
import app.notify.ResultState;
import app.usecase.GetUserInfoUseCase;
import app.usecase.SubmitAcceptance;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mail receive setting: receiveChecked starts as the server holds it (the user's acceptance
 * of campaign mail); save is enabled while the switch differs from the saved value, and saving
 * sends the new value to the server.
 */
public final class MailReceiveSettingViewModel extends ViewModel implements MailReceiveSettingViewModelType {
    private final GetUserInfoUseCase getUserInfoUseCase;
    private final SubmitAcceptance submitAcceptance;
    private final MutableLiveData<Boolean> receiveChecked = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>(Boolean.FALSE);
    private final MutableLiveData<ResultState> userInfoState = new MutableLiveData<>(ResultState.Idle.INSTANCE);
    private final MutableLiveData<ResultState> saveState = new MutableLiveData<>(ResultState.Idle.INSTANCE);
    /**
     * Carries load failures, while errorEvent2 carries save failures, so the screen can react to
     * each one differently.
     */
    private final ActionFactory.MessageStream<ErrorInfo> errorEvent = ActionFactory.INSTANCE.createMessageStream();
    private final ActionFactory.MessageStream<ErrorInfo> errorEvent2 = ActionFactory.INSTANCE.createMessageStream();
    private final ActionFactory.ObservableEvent successEvent = ActionFactory.INSTANCE.createObservableEvent();
    /**
     * Null until a load succeeds; while it is null, onSwitchClick keeps save disabled.
     */
    private Boolean savedValue;

    public MailReceiveSettingViewModel(GetUserInfoUseCase getUserInfoUseCase, SubmitAcceptance submitAcceptance) {
        Intrinsics.checkNotNullParameter(getUserInfoUseCase, "getUserInfoUseCase");
        Intrinsics.checkNotNullParameter(submitAcceptance, "submitAcceptance");
        this.getUserInfoUseCase = getUserInfoUseCase;
        this.submitAcceptance = submitAcceptance;
    }

    public final MutableLiveData<Boolean> getReceiveChecked() {
        return receiveChecked;
    }

    public final MutableLiveData<Boolean> getSaveEnabled() {
        return saveEnabled;
    }

    @Override
    public MutableLiveData<ResultState> getUserInfoState() {
        return userInfoState;
    }

    @Override
    public MutableLiveData<ResultState> getSaveState() {
        return saveState;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getErrorEvent() {
        return errorEvent;
    }

    @Override
    public ActionFactory.MessageStream<ErrorInfo> getErrorEvent2() {
        return errorEvent2;
    }

    @Override
    public ActionFactory.ObservableEvent getSuccessEvent() {
        return successEvent;
    }

    @Override
    public void loadUserInfo() {
        // Set before the request starts so the screen can show progress; the callbacks replace it
        // with Success or Error.
        userInfoState.setValue(ResultState.Loading.INSTANCE);
        getUserInfoUseCase.execute(UseCase.EmptyRequestValue.INSTANCE, response -> {
            boolean receive = ((GetUserInfoUseCase.UserInfoResponse) response).getUserInfo().getAcceptance().getCampaignInfoReceive();
            savedValue = receive;
            receiveChecked.setValue(receive);
            // The switch now equals the saved value, so there is nothing to save.
            saveEnabled.setValue(Boolean.FALSE);
            userInfoState.setValue(new ResultState.Success(Unit.INSTANCE));
            return Unit.INSTANCE;
        }, error -> {
            userInfoState.setValue(ResultState.Error.INSTANCE);
            errorEvent.send(ErrorInfo.factory.create((Throwable) error));
            return Unit.INSTANCE;
        });
    }

    /**
     * The switch has already changed receiveChecked (two-way binding) when its click arrives.
     */
    public final void onSwitchClick() {
        // Example: with saved false, turning the switch on gives true; turning it off again gives
        // false, since the values match again.
        saveEnabled.setValue(savedValue != null && !savedValue.equals(receiveChecked.getValue()));
    }

    public final void onSaveClick() {
        // Ignores taps while a submit is running, so a double tap sends one request.
        if (saveState.getValue() instanceof ResultState.Loading) {
            return;
        }
        // A null switch value is sent as false.
        boolean receive = Boolean.TRUE.equals(receiveChecked.getValue());
        saveState.setValue(ResultState.Loading.INSTANCE);
        submitAcceptance.execute(new SubmitAcceptance.Request(new Acceptance(receive)), response -> {
            // The baseline moves only on success. On error, savedValue and saveEnabled are left as
            // they were, so the user can press save again.
            savedValue = receive;
            saveEnabled.setValue(Boolean.FALSE);
            saveState.setValue(new ResultState.Success(Unit.INSTANCE));
            successEvent.fire();
            return Unit.INSTANCE;
        }, error -> {
            saveState.setValue(ResultState.Error.INSTANCE);
            errorEvent2.send(ErrorInfo.factory.create((Throwable) error));
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getUserInfoUseCase.dispose();
        submitAcceptance.dispose();
    }
}
