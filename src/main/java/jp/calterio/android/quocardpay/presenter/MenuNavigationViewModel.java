/*
 * Runs logout for the menu screen. logout first posts Empty to the shared events LiveData, then
 * runs the use case with an empty request. Whichever callback object the use case calls then posts
 * the outcome to that same LiveData: Success carrying Unit on success, Loading on failure.
 * Observers read all of these states through getEvents.
 */
package jp.calterio.android.quocardpay.presenter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.UseCase;
import app.home.LogoutViewModel;
import app.notify.ResultState;
import app.usecase.WalletCodeUseCase;
import app.util.LiveDataExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuNavigationViewModel extends ViewModel implements LogoutViewModel {

  private final WalletCodeUseCase removeFcmTokenUseCase;

    public MenuNavigationViewModel(final WalletCodeUseCase removeFCMTokenUseCase) {
        removeFcmTokenUseCase = removeFCMTokenUseCase;
    }

    /**
     * The one event stream written by logout and by both callbacks. postValue is used throughout,
     * so the callbacks can post from any thread.
     */
    private final MutableLiveData events =
      LiveDataExtKt.toLiveData$default(null, 1, null);

    @Override
    public void logout() {
        // Posted before the use case starts, so observers see a state change at once, whatever the
        // use case reports later.
        getEvents().postValue(ResultState.Empty.INSTANCE);
        removeFcmTokenUseCase.execute(UseCase.EmptyRequestValue.INSTANCE,
                new LogoutSuccessCallback(),
                new LogoutFailureCallback());
    }

  /**
   * Passed as the use case's success callback. invoke casts its argument to EmptyResponseValue and
   * returns Unit, as a Kotlin function object must.
   */
  final class LogoutSuccessCallback extends Lambda implements Function1 {
    public final void onSuccess(UseCase.EmptyResponseValue it) {
      getEvents().postValue(new ResultState.Success(Unit.INSTANCE));
    }

    LogoutSuccessCallback() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      this.onSuccess((UseCase.EmptyResponseValue) value);
      return Unit.INSTANCE;
    }
  }

  /**
   * The Throwable is not inspected, so every failure posts the same Loading state.
   */
  final class LogoutFailureCallback extends Lambda implements Function1 {
    public final void onFailure(Throwable it) {
      getEvents().postValue(ResultState.Loading.INSTANCE);
    }

    LogoutFailureCallback() {
      super(1);
    }

    @Override
    public Object invoke(Object value) {
      this.onFailure((Throwable) value);
      return Unit.INSTANCE;
    }
  }

    @Override
    public MutableLiveData getEvents() {
        return events;
    }
}
