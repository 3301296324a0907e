/*
 * Runs the two-step mail address change: in the mail step requestMailUpdate sends a code to the
 * typed address, and in the code step confirmAuthCode submits that address together with the typed
 * code. stepState holds the current step, while loadingState is both the busy indicator and a
 * lock, since each request method does nothing while it reads Empty. Observers on the input
 * LiveData fields derive validity flags, and results reach the screen through message streams and
 * one-shot events. After a successful request the address is saved in app settings, so a new
 * instance resumes at the code step until confirmation clears it.
 */
package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import action.ActionFactory;

import app.value.AuthCode;

import app.mailupdate.AuthCodeState;
import contract.MailUpdateActions;

import app.core.UseCase;

import app.error.ErrorInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.log.AppLog;

import app.model.MailAddressFactory;
import app.model.NonRegisteredMailAddress;

import app.mailupdate.MailSendType;

import app.settings.AppSettings;

import app.notify.ResultState;

import kotlin.Unit;
import kotlin.Pair;

import app.usecase.MailUpdateUseCase;
import app.usecase.GetUserInfoUseCase;
import app.usecase.UpdateMailAddress;

import app.util.LiveDataExtKt;

/**
 * メールアドレス変更画面のVMです。
 */
public final class MailUpdateViewModel extends ViewModel implements MailUpdateActions {
	/**
	 * Code typed by the user; it has no initial value, and its observer sets authCodeValid to true
	 * only for exactly six characters.
	 */
	private final MutableLiveData authCode;
	/**
	 * True after a code fails AuthCode parsing; each edit of authCode and each call to
	 * clearAuthCodeInvalid reset it to false.
	 */
	private final MutableLiveData authCodeInvalid;
	private final MutableLiveData authCodeValid;
	private final MailUpdateUseCase confirmMailUpdateUseCase;
	private final MutableLiveData mailAddress;
	/**
	 * True when the typed address is non-empty, as set by the mailAddress observer.
	 */
	private final MutableLiveData mailInputValid;
	/**
	 * True when the address fails MailAddressFactory parsing in validateMail or requestMailUpdate;
	 * each edit and each call to clearMailInvalid reset it.
	 */
	private final MutableLiveData mailInvalid;

	private final GetUserInfoUseCase getUserInfoUseCase;
	private final ActionFactory.MessageStream mailErrorEvent;
	private final ActionFactory.MessageStream authErrorEvent;
	private final ActionFactory.MessageStream navigateEvent;
	private final AppSettings appPrefAccessor;
	private final ActionFactory.ObservableEvent backEvent;
	private final ActionFactory.ObservableEvent finishEvent;
	private final ActionFactory.ObservableEvent completeEvent;
	private final ActionFactory.ObservableEvent showDialogEvent;
	/**
	 * Starts Idle; Empty marks a running request, and Success, Error or Idle end it.
	 */
	private final MutableLiveData loadingState;
	/**
	 * Starts at MailStep; the constructor moves it to AuthCodeStep when a pending address is
	 * saved.
	 */
	private final MutableLiveData stepState;
	private final ActionFactory.MessageStream validationEvent;
	/**
	 * Filled by UserInfoCallback with the account's current address; it stays unset if that lookup
	 * fails.
	 */
	private final MutableLiveData userEmail;
	private final UpdateMailAddress requestMailUpdateUseCase;

	public MailUpdateViewModel(GetUserInfoUseCase getUserInfoUseCase, UpdateMailAddress requestMailUpdateUseCase, MailUpdateUseCase confirmMailUpdateUseCase, AppSettings appPrefAccessor) {
		Intrinsics.checkNotNullParameter(getUserInfoUseCase, "getUserInfoUseCase");
		Intrinsics.checkNotNullParameter(requestMailUpdateUseCase, "requestMailUpdateUseCase");
		Intrinsics.checkNotNullParameter(confirmMailUpdateUseCase, "confirmMailUpdateUseCase");
		Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
		this.getUserInfoUseCase = getUserInfoUseCase;
		this.requestMailUpdateUseCase = requestMailUpdateUseCase;
		this.confirmMailUpdateUseCase = confirmMailUpdateUseCase;
		this.appPrefAccessor = appPrefAccessor;
		ActionFactory actionFactory = ActionFactory.INSTANCE;
		this.mailErrorEvent = actionFactory.createMessageStream();
		this.authErrorEvent = actionFactory.createMessageStream();
		this.navigateEvent = actionFactory.createMessageStream();
		this.validationEvent = actionFactory.createMessageStream();
		this.finishEvent = actionFactory.createObservableEvent();
		this.completeEvent = actionFactory.createObservableEvent();
		this.backEvent = actionFactory.createObservableEvent();
		this.showDialogEvent = actionFactory.createObservableEvent();
		MutableLiveData liveData = LiveDataExtKt.toLiveData(ResultState.Idle.INSTANCE);
		this.loadingState = liveData;
		MutableLiveData liveData2 = LiveDataExtKt.toLiveData(AuthCodeState.MailStep);
		this.stepState = liveData2;
		MutableLiveData userEmailData = new MutableLiveData();
		// The callback holds the LiveData itself, so starting the lookup before the field is
		// assigned is harmless; the error callback has no effect.
		getUserInfoUseCase.execute(new UserInfoCallback(userEmailData), error -> Unit.INSTANCE);
		this.userEmail = userEmailData;
		this.mailInputValid = new MutableLiveData();
		this.mailInvalid = new MutableLiveData();
		MutableLiveData mailAddressData = new MutableLiveData();
		// Starts as an empty string, so registering the observer below immediately posts
		// mailInputValid false and mailInvalid false.
		mailAddressData.setValue("");
		Function1 mailInputCallback = new Function1() {
			public final void onValue(String it) {
				// Validity here only means non-empty, so "a" gives true; each edit also clears an
				// earlier invalid mark.
				MailUpdateViewModel.this.getMailInputValid().postValue(it.length() > 0);
				MailUpdateViewModel.this.getMailInvalid().postValue(Boolean.FALSE);
			}

			@Override
			public Object invoke(Object p1) {
				onValue((String) p1);
				return Unit.INSTANCE;
			}
		};
		mailAddressData.observeForever(new FunctionObserver(mailInputCallback));
		this.mailAddress = mailAddressData;
		this.authCodeValid = new MutableLiveData();
		this.authCodeInvalid = new MutableLiveData();
		// No initial value, so the observer does not run, and authCodeValid stays unset, until a
		// code is first written.
		MutableLiveData authCodeData = new MutableLiveData();
		Function1 authCodeInputCallback = new Function1() {
			public final void onValue(String it) {
				// Only the length is checked here, so "12345" gives false and "123456" gives true;
				// the format is checked separately by AuthCode.
				MailUpdateViewModel.this.getAuthCodeValid().postValue(it.length() == 6);
				MailUpdateViewModel.this.getAuthCodeInvalid().postValue(Boolean.FALSE);
			}

			@Override
			public Object invoke(Object p1) {
				onValue((String) p1);
				return Unit.INSTANCE;
			}
		};
		authCodeData.observeForever(new FunctionObserver(authCodeInputCallback));
		this.authCode = authCodeData;
		// A saved pending address means a code was already requested, so the screen resumes at the
		// code step. The address is posted rather than set, so mailAddress still reads "" until
		// the main thread delivers it.
		String requestingMailAddress = appPrefAccessor.getUpdateRequestingMailAddress();
		if (requestingMailAddress != null) {
			mailAddressData.postValue(requestingMailAddress);
			getStepState().setValue(AuthCodeState.AuthCodeStep);
		}
	}

	private final void resetStep() {
		// At the mail step, going back leaves the screen, so backEvent fires first. In every case
		// the step is then replaced by what getStepValue gives for the current step, or by null if
		// no step is set.
		if (getStepState().getValue() == AuthCodeState.MailStep) {
			getBackEvent().fire();
		}
		MutableLiveData liveData = getStepState();
		AuthCodeState authCodeState = getStepState().getValue();
		liveData.setValue(authCodeState != null ? authCodeState.getStepValue() : null);
	}

	@Override
	public ActionFactory.ObservableEvent getBackEventOverride() {
		// completeEvent, fired by confirmAuthCode after a successful change.
		return this.completeEvent;
	}

	@Override
	public void onBack() {
		this.resetStep();
	}

	@Override
	public void onBackClick() {
		// Same handling as onBack.
		onBack();
	}

	public final MutableLiveData getAuthCode() {
		return this.authCode;
	}

	public final MutableLiveData getAuthCodeValid() {
		return this.authCodeValid;
	}

	public final MutableLiveData getAuthCodeInvalid() {
		return this.authCodeInvalid;
	}

	public final MutableLiveData getUserEmail() {
		return this.userEmail;
	}

	@Override
	public MutableLiveData<ResultState> getLoadingState() {
		return this.loadingState;
	}

	@Override
	public void resendCode() {
		// Resending only applies once a code has been requested, so any other step does nothing.
		if (getStepState().getValue() != AuthCodeState.AuthCodeStep) {
			return;
		}
		Object loading = getLoadingState().getValue();
		// Empty means a request is already running, so the call is ignored until Success, Error or
		// Idle is posted.
		if (!Intrinsics.areEqual(loading, ResultState.Empty.INSTANCE)) {
			getLoadingState().postValue(ResultState.Empty.INSTANCE);
			Object mailValue = this.mailAddress.getValue();
			if (mailValue == null) {
				throw new IllegalArgumentException("Required value was null.".toString());
			}
			Intrinsics.checkNotNullExpressionValue(mailValue, "requireNotNull(...)");
			String mail = (String) mailValue;
			final NonRegisteredMailAddress resendAddress = MailAddressFactory.INSTANCE.createMailAddress(mail);

			Function1 successCallback = new Function1() {
				public final void onSuccess(UseCase.EmptyResponseValue it) {
					Intrinsics.checkNotNullParameter(it, "it");
					// Clears the typed code for the new one, then sends the address with
					// MailSendType.Resend on navigateEvent.
					MailUpdateViewModel.this.getAuthCode().setValue("");
					MailUpdateViewModel.this.getNavigateEvent().send(new Pair(resendAddress,
							MailSendType.Resend));
					MailUpdateViewModel.this.getLoadingState().postValue(new ResultState.Success(Unit.INSTANCE));
				}

				@Override
				public Object invoke(Object p1) {
					onSuccess((UseCase.EmptyResponseValue) p1);
					return Unit.INSTANCE;
				}
			};
			Function1 errorCallback = new Function1() {
				public final void onError(Throwable it) {
					Intrinsics.checkNotNullParameter(it, "it");
					// Errors go to mailErrorEvent, not authErrorEvent, unlike the confirm call.
					MailUpdateViewModel.this.getMailErrorEvent().send(ErrorInfo.factory.create(it));
					MailUpdateViewModel.this.getLoadingState().postValue(ResultState.Error.INSTANCE);
				}

				@Override
				public Object invoke(Object p1) {
					onError((Throwable) p1);
					return Unit.INSTANCE;
				}
			};
			this.requestMailUpdateUseCase.execute(new UpdateMailAddress.Request(resendAddress), successCallback,
					errorCallback);
		}
	}

	public final MutableLiveData getMailAddress() {
		return this.mailAddress;
	}

	@Override
	public void showAuthCodeStep() {
		this.getStepState().setValue(AuthCodeState.AuthCodeStep);
	}

	public final MutableLiveData getMailInputValid() {
		return this.mailInputValid;
	}

	public final MutableLiveData getMailInvalid() {
		return this.mailInvalid;
	}

	@Override
	public void onAuthCodeReceived(String authCode) {
		Intrinsics.checkNotNullParameter(authCode, "authCode");
		AppLog.logger.log("authCode received");
		if (this.appPrefAccessor.getUpdateRequestingMailAddress() != null) {
			this.authCode.setValue(authCode);
			this.mailAddress.setValue(this.appPrefAccessor.getUpdateRequestingMailAddress());
			this.getStepState().setValue(AuthCodeState.AuthCodeStep);
			this.confirmAuthCode();
		}
	}

	@Override
	public MutableLiveData<AuthCodeState> getStepState() {
		return this.stepState;
	}

	@Override
	public ActionFactory.ObservableEvent getBackEvent() {
		return this.backEvent;
	}

	public final void clearAuthCodeInvalid() {
		this.authCodeInvalid.postValue(Boolean.FALSE);
	}

	@Override
	public ActionFactory.MessageStream<Pair<NonRegisteredMailAddress, MailSendType>> getNavigateEvent() {
		return this.navigateEvent;
	}

	public final void validateAuthCode() {
		String value = (String) this.authCode.getValue();
		// Null or empty input leaves authCodeInvalid as it is.
		if (value != null && value.length() != 0) {
			Object result;
			try {
				result = AuthCode.Companion.create(value);
			}
			catch (Throwable throwable) {
				result = kotlin.ResultKt.createFailure(throwable);
			}
			// result holds either the created AuthCode or a Failure wrapper, so the flag is true
			// exactly when create threw.
			this.authCodeInvalid.postValue(result instanceof kotlin.Result.Failure);
		}
	}

	@Override
	public ActionFactory.MessageStream<ErrorInfo> getAuthErrorEvent() {
		return this.authErrorEvent;
	}

	public final void confirmAuthCode() {
		// Does nothing while a request runs; otherwise it requires the code step and non-null code
		// and address, throwing IllegalArgumentException if any is missing.
		Object loading = getLoadingState().getValue();
		if (!Intrinsics.areEqual(loading, ResultState.Empty.INSTANCE)) {
			getLoadingState().postValue(ResultState.Empty.INSTANCE);
			if (getStepState().getValue() != AuthCodeState.AuthCodeStep) {
				throw new IllegalArgumentException("Failed requirement.".toString());
			}
			Object codeValue = authCode.getValue();
			if (codeValue == null) {
				throw new IllegalArgumentException("Required value was null.".toString());
			}
			Intrinsics.checkNotNullExpressionValue(codeValue, "requireNotNull(...)");
			String codeValueString = (String) codeValue;

			Object mailValue = mailAddress.getValue();
			if (mailValue == null) {
				throw new IllegalArgumentException("Required value was null.".toString());
			}
			Intrinsics.checkNotNullExpressionValue(mailValue, "requireNotNull(...)");
			String mailValueString = (String) mailValue;

			AuthCode authCodeObject;
			try {
				authCodeObject = AuthCode.Companion.create(codeValueString);
			} catch (Exception e) {
				authCodeObject = null;
			}
			// A code that fails parsing is marked invalid, and the busy state returns to Idle
			// without a server call.
			authCodeInvalid.postValue(authCodeObject == null);
			if (authCodeObject == null) {
				getLoadingState().postValue(ResultState.Idle.INSTANCE);
				return;
			}
			// Sends the address and the parsed code. On success it fires completeEvent, clears the
			// saved pending address so that a new screen starts at the mail step, and posts
			// Success; on error it sends ErrorInfo on authErrorEvent and posts Error.
			confirmMailUpdateUseCase.execute(new MailUpdateUseCase.MailUpdateRequest(MailAddressFactory.INSTANCE.createMailAddress(mailValueString), authCodeObject), new Function1() {
				public final void onSuccess(UseCase.EmptyResponseValue it) {
					Intrinsics.checkNotNullParameter(it, "it");
					MailUpdateViewModel.this.getBackEventOverride().fire();
					MailUpdateViewModel.this.appPrefAccessor.setUpdateRequestingMailAddress(null);
					MailUpdateViewModel.this.getLoadingState().postValue(new ResultState.Success(Unit.INSTANCE));
				}

				@Override
				public Object invoke(Object p1) {
					onSuccess((UseCase.EmptyResponseValue) p1);
					return Unit.INSTANCE;
				}
			}, new Function1() {
				public final void onError(Throwable it) {
					Intrinsics.checkNotNullParameter(it, "it");
					MailUpdateViewModel.this.getAuthErrorEvent().send(ErrorInfo.factory.create(it));
					MailUpdateViewModel.this.getLoadingState().postValue(ResultState.Error.INSTANCE);
				}

				@Override
				public Object invoke(Object p1) {
					onError((Throwable) p1);
					return Unit.INSTANCE;
				}
			});
		}
	}

	@Override
	public void requestMailUpdate(boolean useMobileAsSubstitute) {
		Object loading = getLoadingState().getValue();
		if (!Intrinsics.areEqual(loading, ResultState.Empty.INSTANCE)) {
			getLoadingState().postValue(ResultState.Empty.INSTANCE);
			if (getStepState().getValue() != AuthCodeState.MailStep) {
				throw new IllegalArgumentException("Failed requirement.".toString());
			}
			Object mailValue = this.mailAddress.getValue();
			if (mailValue == null) {
				throw new IllegalArgumentException("Required value was null.".toString());
			}
			Intrinsics.checkNotNullExpressionValue(mailValue, "requireNotNull(...)");
			final String mailValueString = (String) mailValue;

			NonRegisteredMailAddress address;
			try {
				address = MailAddressFactory.INSTANCE.createMailAddress(mailValueString);
			} catch (Exception e) {
				address = null;
			}
			// Posted on every call: true only when the address cannot be parsed.
			mailInvalid.postValue(address == null);

			if (address == null) {
				getLoadingState().postValue(ResultState.Idle.INSTANCE);
			} else if (!useMobileAsSubstitute && address.isMobileCarrierMail()) {
				getLoadingState().postValue(ResultState.Idle.INSTANCE);
				getShowDialogEvent().fire();
			} else {
				final NonRegisteredMailAddress requestedAddress = address;
				// On success the typed string is saved as the pending address that the constructor
				// and onAuthCodeReceived rely on; on error ErrorInfo goes to mailErrorEvent.
				requestMailUpdateUseCase.execute(new UpdateMailAddress.Request(requestedAddress), new Function1() {
					public final void onSuccess(UseCase.EmptyResponseValue it) {
						Intrinsics.checkNotNullParameter(it, "it");
						MailUpdateViewModel.this.getLoadingState().postValue(new ResultState.Success(Unit.INSTANCE));
						MailUpdateViewModel.this.getNavigateEvent().send(new Pair(requestedAddress, MailSendType.Normal));
						MailUpdateViewModel.this.appPrefAccessor.setUpdateRequestingMailAddress(mailValueString);
					}

					@Override
					public Object invoke(Object p1) {
						onSuccess((UseCase.EmptyResponseValue) p1);
						return Unit.INSTANCE;
					}
				}, new Function1() {
					public final void onError(Throwable it) {
						Intrinsics.checkNotNullParameter(it, "it");
						MailUpdateViewModel.this.getMailErrorEvent().send(ErrorInfo.factory.create(it));
						MailUpdateViewModel.this.getLoadingState().postValue(ResultState.Error.INSTANCE);
					}

					@Override
					public Object invoke(Object p1) {
						onError((Throwable) p1);
						return Unit.INSTANCE;
					}
				});
			}
		}
	}

	public final void finishScreen() {
		this.getFinishEvent().fire();
	}

	/**
	 * Sends the parsed address on validationEvent; it throws on a null address, and a parse
	 * failure from createMailAddress is not caught here.
	 */
	public final void emitMailValidation() {
		ActionFactory.MessageStream validationEvent = this.getValidationEvent();
		MailAddressFactory factory = MailAddressFactory.INSTANCE;
		Object mail = this.mailAddress.getValue();
		if (mail == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}
		Intrinsics.checkNotNullExpressionValue(mail, "requireNotNull(...)");
		validationEvent.send(factory.createMailAddress((String) mail));
	}

	@Override
	public ActionFactory.MessageStream<NonRegisteredMailAddress> getValidationEvent() {
		return this.validationEvent;
	}

	public final void clearMailInvalid() {
		this.mailInvalid.postValue(Boolean.FALSE);
	}

	@Override
	public ActionFactory.MessageStream<ErrorInfo> getMailErrorEvent() {
		return this.mailErrorEvent;
	}

	public final void validateMail() {
		String value = (String) this.mailAddress.getValue();
		// As in validateAuthCode, null or empty input leaves mailInvalid untouched, so "" is never
		// flagged.
		if (value != null && value.length() != 0) {
			Object result;
			try {
				result = MailAddressFactory.INSTANCE.createMailAddress(value);
			}
			catch (Throwable throwable) {
				result = kotlin.ResultKt.createFailure(throwable);
			}
			this.mailInvalid.postValue(result instanceof kotlin.Result.Failure);
		}
	}

	@Override
	public ActionFactory.ObservableEvent getShowDialogEvent() {
		return this.showDialogEvent;
	}

	@Override
	public ActionFactory.ObservableEvent getFinishEvent() {
		return this.finishEvent;
	}
}
