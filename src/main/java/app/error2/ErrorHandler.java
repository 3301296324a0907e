/*
 * Turns an ErrorInfo into user feedback for a fragment: showError logs the failure, looks up a
 * title, message and follow-up action for the error's label in a lazily built table, shows an
 * alert, and reports the error. The alert's callback comes from createActionHandler, which fills
 * in handlers from a bitmask and passes them to buildActionHandler, whose selector picks one by
 * ErrorAction when it is invoked. The singleton actions clear settings, go back, restart at the
 * launch screen or do nothing. The table is built once on first access and shared by all calls.
 */
package app.error2;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import app.analytics.ErrorReporter;
import app.error.CryptoError;
import app.error.ErrorInfo;
import app.error.ErrorLabel;
import app.belletix.api.AuthenticationLockedException;
import app.belletix.api.EntryCampaignException;
import app.belletix.api.FetusValueCodeException;
import factory.SettingsFactoryHolder;
import app.model.ValueCodeType;
import app.settings.AppSettings;
import app.util.DateExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;
import java.util.LinkedHashMap;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.data.service.NetworkErrorType;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;
import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppActivity;

import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

/**
 * エラーハンドリング
 *
 */
public abstract class ErrorHandler {

    /**
     * Kotlin's lazy runs ErrorMsgTable on the first getValue call and caches its map; in the
     * default mode that initialization is synchronized, so concurrent first calls still build it
     * only once.
     */
    private static final kotlin.Lazy errorMsgMap$delegate = LazyKt.lazy(ErrorMsgTable.INSTANCE);

    /**
     * エラーメッセージのマップを取得します。
     *
     * @return エラーメッセージのマップ
     */
    public static final LinkedHashMap getErrorMsgMap() {
        // Every lookup shares this one cached map; the cast holds because ErrorMsgTable returns a
        // LinkedHashMap.
        return (LinkedHashMap) errorMsgMap$delegate.getValue();
    }

    /**
     * エラーをハンドリングするFragmentへの拡張関数
     *
     * @param fragment このFragment
     * @param errorInfo このエラー
     */
    public static final void showError(Fragment fragment, ErrorInfo errorInfo) {
        Date expDate;

        ErrorLabel errorLabel = errorInfo.getLabel();
        // The throwable is logged before anything else, so it is recorded even when a lookup below
        // throws IllegalArgumentException, in which case the report at the end is never reached.
        timber.log.Timber.Forest.e(errorInfo.getThrowable());
        timber.log.Timber.Forest.d("handle error: " + errorLabel);
        Integer msgArgId;
        ErrorAction action;
        String msgArg;
        // Branches are tested in order, so the three exception types win over the label: even an
        // AppVersionError label carried by one of them gets a dialog instead of the update screen.
        // Each special branch still reads title, message and action from the table by label, so
        // that label's message resource must accept the extra format argument supplied here.
        if (errorInfo.getThrowable() instanceof FetusValueCodeException) {
            expDate = ((FetusValueCodeException) errorInfo.getThrowable()).getStartDate();
            // The title may be null; in the table only the fetch-card rows carry a title resource.
            ErrorMsgAndAction em = lookupErrorMsg(getErrorMsgMap(), errorLabel);
            msgArgId = em.getTitleResId();
            int messageId = em.getMsgResId();
            action = em.getAction();

            // The start date is rendered with the app's common date format and becomes the single
            // format argument of the label's message.
            msgArg = fragment.getString(messageId, DateExtKt.formatDate(expDate, fragment.getString(R.string.common_date_format)));
            DialogExtKt.buildAlert$default(fragment, msgArgId, msgArg, createActionHandler(fragment, action, null, null, null, null, 30, null), null, 8, null).show();
        } else if (errorInfo.getThrowable() instanceof EntryCampaignException) {
            EntryCampaignException throwable = (EntryCampaignException) errorInfo.getThrowable();
            // The server's error reason becomes the message's only format argument.
            Object[] formatArgs = {throwable.getErrorReason()};
            ErrorMsgAndAction errorMsgAndAction = lookupErrorMsg(getErrorMsgMap(), errorLabel);
            msgArgId = errorMsgAndAction.getTitleResId();
            int messageId = errorMsgAndAction.getMsgResId();
            action = errorMsgAndAction.getAction();
            String message = fragment.getString(messageId, formatArgs);
            DialogExtKt.buildAlert$default(fragment, msgArgId, message, createActionHandler(fragment, action, null, null, null, null, 30, null), null, 8, null).show();
        } else if (errorInfo.getThrowable() instanceof AuthenticationLockedException) {
            // The exception's code is used as the hour count for the message; for example code 3
            // yields getString(messageId, 3).
            int remindHour = ((AuthenticationLockedException) errorInfo.getThrowable()).getCode();
            ErrorMsgAndAction localErrorMsgAndAction = lookupErrorMsg(getErrorMsgMap(), errorLabel);
            msgArgId = localErrorMsgAndAction.getTitleResId();
            int messageId = localErrorMsgAndAction.getMsgResId();
            action = localErrorMsgAndAction.getAction();
            // A zero or negative code drops the table's message id and shows the fixed locked
            // message, while the title and action still come from the table.
            if (remindHour > 0) {
                msgArg = fragment.getString(messageId, Integer.valueOf(remindHour));
            } else {
                msgArg = fragment.getString(R.string.alertMsg_authenticationLocked);
            }
            DialogExtKt.buildAlert$default(fragment, msgArgId, msgArg, createActionHandler(fragment, action, null, null, null, null, 30, null), null, 8, null).show();
        } else if (Intrinsics.areEqual(errorLabel, SyoriStsLabel.AppVersionError.INSTANCE)) {
            // The app-version label skips the dialog entirely: the update screen opens in a new
            // task that clears the existing one, so the earlier screens are no longer on the back
            // stack.
            UpdateAppActivity.Launcher launcher = UpdateAppActivity.LAUNCHER;
            Context requireContext = fragment.requireContext();
            Intent intent = launcher.createIntent(requireContext);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fragment.startActivity(intent);
        } else {
            // All other labels show a plain resource-based alert; a null label falls back to the
            // OtherError entry inside lookupErrorMsg.
            ErrorMsgAndAction errorMsgAndAction = lookupErrorMsg(getErrorMsgMap(), errorLabel);
            msgArgId = errorMsgAndAction.getTitleResId();
            int messageId = errorMsgAndAction.getMsgResId();
            action = errorMsgAndAction.getAction();
            // As in the other branches, mask 30 (2+4+8+16) tells createActionHandler to replace
            // all four null handlers with its defaults.
            DialogExtKt.buildAlertRes$default(fragment, msgArgId, messageId, createActionHandler(fragment, action, null, null, null, null, 30, null), null, 8, null).show();
        }
        // Reporting happens after every branch, including the update-screen launch, but only once
        // the dialog or activity has been started.
        ErrorReporter.reportError(fragment, errorInfo);
    }

    /**
     * Returns a one-argument lambda that defers the choice: the ErrorAction is switched on each
     * time the lambda is invoked, and the matching handler receives the fragment passed to that
     * invocation, not the fragment given here.
     */
    public static final Function1 buildActionHandler(
            Fragment fragment,
            ErrorAction actionLbl,
            Function1 handleThrough,
            Function1 handleNoTopic,
            Function1 handleLoginError,
            Function1 handleNoAuthCode
    ) {
        final class ActionSelector extends Lambda implements Function1 {
            ActionSelector() {
                super(1);
            }

            public final void invokeFragment(Fragment fragment) {
                Function1 target;
                // A null action makes this switch throw NullPointerException at invocation, and a
                // null handler for the chosen action fails at target.invoke.
                switch (actionLbl) {
                    case NONE:
                        target = handleThrough;
                        break;
                    case NO_TOPIC:
                        target = handleNoTopic;
                        break;
                    case LOGIN_ERROR:
                        target = handleLoginError;
                        break;
                    case NO_AUTH_CODE:
                        target = handleNoAuthCode;
                        break;
                    // Reached only for constants beyond the four handled here; such an action does
                    // nothing.
                    default:
                        return;
                }
                target.invoke(fragment);
            }

            @Override
            public Object invoke(Object p1) {
                invokeFragment((Fragment) p1);
                // Kotlin callers expect Unit as the result of a unit-returning function.
                return Unit.INSTANCE;
            }
        }
        // A new selector is created per call, capturing this call's action and handlers.
        return new ActionSelector();
    }

    /**
     * エラーの種類に応じた動作を定義したLambdaを生成します。
     * ビットマスクで指定されたハンドラーには既定の処理を使います。
     *
     * @param $this$createActionHandler このFragment
     * @param errorAction エラーに対するアクション
     * @param handleTopError NONE時の処理
     * @param handleTopTopic NO_TOPIC時の処理
     * @param handleRestartAction LOGIN_ERROR時の処理
     * @param handleUsageIstruction NO_AUTH_CODE時の処理
     * @param i3 既定の処理を使う引数のビットマスク
     * @param obj 未使用
     * @return エラー種類により動作が異なるLambda
     */
    public static Function1 createActionHandler(
            Fragment $this$createActionHandler,
            ErrorAction errorAction,
            Function1 handleTopError,
            Function1 handleTopTopic,
            Function1 handleRestartAction,
            Function1 handleUsageIstruction,
            int i3,
            Object obj
    ) {
        // Each set bit replaces the matching argument with a default, whatever was passed in; a
        // clear bit keeps the caller's handler. For example i3 = 6 (2+4) makes NONE and NO_TOPIC
        // no-ops and keeps the caller's LOGIN_ERROR and NO_AUTH_CODE handlers.
        if ((i3 & 2) != 0) {
            handleTopError = getNoOpAction($this$createActionHandler);
        }

        if ((i3 & 4) != 0) {
            handleTopTopic = getNoOpAction($this$createActionHandler);
        }

        if ((i3 & 8) != 0) {
            // The login-error default clears all settings first and then restarts at the launch
            // screen, since combineActions runs them in that order.
            handleRestartAction = combineActions(getCleanupAction($this$createActionHandler), getRestartAction($this$createActionHandler));
        }

        if ((i3 & 16) != 0) {
            // NO_AUTH_CODE defaults to clearing the pending request mail addresses and going back.
            handleUsageIstruction = getDismissDialogAction($this$createActionHandler);
        }

        return buildActionHandler($this$createActionHandler, errorAction, handleTopError, handleTopTopic, handleRestartAction, handleUsageIstruction);
    }

    /**
     * These getters ignore the fragment and return shared singletons without fields, so every
     * handler built here reuses the same instances.
     */
    private static final Function1 getCleanupAction(Fragment $this$showError) {
        return CleanupAction.INSTANCE;
    }

    private static final Function1 getDismissDialogAction(Fragment $this$showError) {
        return DismissDialogAction.INSTANCE;
    }

    private static final Function1 getNoOpAction(Fragment $this$showError) {
        return NoOpAction.INSTANCE;
    }

    private static final Function1 getRestartAction(Fragment $this$showError) {
        return RestartLaunchAction.INSTANCE;
    }

    /**
     * Resolves a label to its table row; keys match by the equals and hashCode of the label
     * objects. A null label means the OtherError entry, so removing that entry makes null-label
     * errors throw, and an unknown label throws IllegalArgumentException naming it.
     */
    private static final ErrorMsgAndAction lookupErrorMsg(LinkedHashMap map, ErrorLabel label) {
        ErrorMsgAndAction errorMsgAndAction;
        if (label == null) {
            NetworkErrorType key = NetworkErrorType.OtherError;
            Triple entry = (Triple) map.get(key);
            if (entry == null) {
                throw new IllegalArgumentException(key + "に該当する定義がありません:" + map);
            }

            // Triple components map in order to title (may be null), message id and action; the
            // message id is unboxed through Number.
            errorMsgAndAction = new ErrorMsgAndAction((Integer) entry.component1(), ((Number) entry.component2()).intValue(), (ErrorAction) entry.component3());
        } else {
            Triple entry = (Triple) map.get(label);
            if (entry == null) {
                throw new IllegalArgumentException("ラベルの指定が間違っています:" + label);
            }

            errorMsgAndAction = new ErrorMsgAndAction((Integer) entry.component1(), ((Number) entry.component2()).intValue(), (ErrorAction) entry.component3());
        }

        return errorMsgAndAction;
    }

    /**
     * Runs the given actions in array order with the same argument; if one throws, the rest do not
     * run. With no actions the result does nothing.
     */
    private static final Function1 combineActions(Function1... actions) {
        final class CombinedAction extends Lambda implements Function1 {
            CombinedAction() {
                super(1);
            }

            public final void invokeFragment(Object fragment) {
                for (Function1 action : actions) {
                    action.invoke(fragment);
                }
            }

            @Override
            public Object invoke(Object p1) {
                invokeFragment(p1);
                return Unit.INSTANCE;
            }
        }
        return new CombinedAction();
    }

    /**
     * Lazy initializer for the label table; it runs once through errorMsgMap$delegate, not on each
     * lookup.
     */
    static final class ErrorMsgTable extends Lambda implements Function0 {
        public static final ErrorMsgTable INSTANCE = new ErrorMsgTable();

        ErrorMsgTable() {
            super(0);
        }

        @Override
        public final LinkedHashMap invoke() {
            // Each value is a Triple of optional title resource, message resource and follow-up
            // action; a null title is passed on to the alert as is. Keys mix SyoriStsLabel objects
            // with NetworkErrorType, CryptoError and ValueCodeType values, all looked up in the
            // same map. A key listed twice keeps only its later value.
            Pair[] entries = new Pair[] {
                    TuplesKt.to(SyoriStsLabel.UnknownUser.INSTANCE, new Triple(null, R.string.alertMsg_unknownUser, ErrorAction.LOGIN_ERROR)),
                    TuplesKt.to(SyoriStsLabel.OtherAuthError.INSTANCE, new Triple(null, R.string.alertMsg_otherAuthError, ErrorAction.LOGIN_ERROR)),
                    TuplesKt.to(SyoriStsLabel.ObtainTokenError.INSTANCE, new Triple(null, R.string.alertMsg_obtainTokenError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.InvalidUser.INSTANCE, new Triple(null, R.string.alertMsg_invalidUser, ErrorAction.LOGIN_ERROR)),
                    // 当該処理をリトライしてください エラー
                    TuplesKt.to(SyoriStsLabel.RetryError.INSTANCE, new Triple(null, R.string.alertMsg_retryError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.AlreadyRegisteredPc.INSTANCE, new Triple(null, R.string.alertMsg_alreadyRegisteredPc, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.AlreadyRegisteredMobile.INSTANCE, new Triple(null, R.string.alertMsg_alreadyRegisteredMobile, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.CurrencyIdUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_currencyIdUnregistered, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.Franchise3GIdUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_franchise3GIdUnregistered, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.Franchise2GIdUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_franchise2GIdUnregistered, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.PointLimitOver.INSTANCE, new Triple(null, R.string.alertMsg_pointLimitOver, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.NotChargeable.INSTANCE, new Triple(null, R.string.alertMsg_notChargeable, ErrorAction.NONE)), // 元の画面
                    // 未登録エラー
                    TuplesKt.to(SyoriStsLabel.CardUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_cardUnregistered, ErrorAction.LOGIN_ERROR)),
                    TuplesKt.to(SyoriStsLabel.InvalidCard.INSTANCE, new Triple(null, R.string.alertMsg_invalidCard, ErrorAction.LOGIN_ERROR)),
                    TuplesKt.to(SyoriStsLabel.InvalidAccount.INSTANCE, new Triple(null, R.string.alertMsg_invalidAccount, ErrorAction.LOGIN_ERROR)),
                    TuplesKt.to(SyoriStsLabel.AccountUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_accountUnregistered, ErrorAction.LOGIN_ERROR)),
                    TuplesKt.to(SyoriStsLabel.CardClassUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_cardClassUnregistered, ErrorAction.NONE)), // 元の画面
                    // コードエラー
                    TuplesKt.to(SyoriStsLabel.ReasonCodeError.INSTANCE, new Triple(null, R.string.alertMsg_reasonCodeError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.InvalidRequest.INSTANCE, new Triple(null, R.string.alertMsg_invalidRequest, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.InvalidMailAddress.INSTANCE, new Triple(null, R.string.alertMsg_invalidMailAddress, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.ServerError.INSTANCE, new Triple(null, R.string.alertMsg_serverError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.InvalidValueCode.INSTANCE, new Triple(R.string.alertTitle_fetchCardError, R.string.alertMsg_fetchCardError, ErrorAction.NONE)), // 元の画面
                    // 取得コード期限切れエラー
                    TuplesKt.to(SyoriStsLabel.ExpiredValueCode.INSTANCE, new Triple(R.string.alertTitle_fetchCardError, R.string.alertMsg_fetchCardError, ErrorAction.NONE)), // 元の画面
                    // 未使用取得コードエラー
                    TuplesKt.to(SyoriStsLabel.UnusedValueCode.INSTANCE, new Triple(R.string.alertTitle_fetchCardError, R.string.alertMsg_fetchCardError, ErrorAction.NONE)), // 元の画面
                    // ユーザ種別不適合エラー
                    TuplesKt.to(SyoriStsLabel.InappropriateUserType.INSTANCE, new Triple(R.string.alertTitle_fetchCardError, R.string.alertMsg_fetchCardError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.CodeCreationError.INSTANCE, new Triple(null, R.string.alertMsg_codeCreationError, ErrorAction.NONE)), // 元の画面
                    // トピック未設定時
                    TuplesKt.to(SyoriStsLabel.UnknownTopic.INSTANCE, new Triple(null, R.string.alertMsg_unknownTopic, ErrorAction.NO_TOPIC)),
                    // 連携コード未発行時
                    TuplesKt.to(SyoriStsLabel.AuthCodeUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_authCodeUnregistered, ErrorAction.NO_AUTH_CODE)),

                    // 連携コード不一致
                    TuplesKt.to(SyoriStsLabel.AuthCodeUnmatched.INSTANCE, new Triple(null, R.string.alertMsg_authCodeUnmatched, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.AuthenticationLocked.INSTANCE, new Triple(null, R.string.alertMsg_authenticationLockedWithRemindHour, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.DenialOfExecution.INSTANCE, new Triple(null, R.string.alertMsg_denialOfExecution, ErrorAction.LOGIN_ERROR)), // 実行拒否エラー
                    // uuid未登録エラー
                    TuplesKt.to(SyoriStsLabel.UuidUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_uuidUnregistered, ErrorAction.LOGIN_ERROR)),
                    // アプリバージョンエラー
                    TuplesKt.to(SyoriStsLabel.AppVersionError.INSTANCE, new Triple(null, R.string.alertMsg_appVersionError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(SyoriStsLabel.FetusValueCode.INSTANCE, new Triple(null, R.string.alertMsg_fetusValueCodeError, ErrorAction.NONE)), // 元の画面
                    // エントリーキャンペーンエラー
                    TuplesKt.to(SyoriStsLabel.EntryCampaignError.INSTANCE, new Triple(null, R.string.alertMsg_entryCampaignError, ErrorAction.NONE)), // 元の画面

                    TuplesKt.to(SyoriStsLabel.CampaignUserUnregistered.INSTANCE, new Triple(null, R.string.alertMsg_CampaignUserUnregisteredError, ErrorAction.NONE)), // 元の画面

                    TuplesKt.to(SyoriStsLabel.CampaignError.INSTANCE, new Triple(null, R.string.alertMsg_CampaignError, ErrorAction.NONE)), // 元の画面

                    TuplesKt.to(SyoriStsLabel.OtherPIError.INSTANCE, new Triple(null, R.string.alertMsg_otherPIError, ErrorAction.NONE)), // 元の画面

                    // ネットワークエラー
                    TuplesKt.to(NetworkErrorType.Http4xxError, new Triple(null, R.string.alertMsg_http4xxError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.Http5xxError, new Triple(null, R.string.alertMsg_http5xxError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.Http504Error, new Triple(null, R.string.alertMsg_http504Error, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.TimeOut, new Triple(null, R.string.alertMsg_timeOut, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.OutOfNetwork, new Triple(null, R.string.alertMsg_outOfNetwork, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.AirplaneMode, new Triple(null, R.string.alertMsg_airplaneMode, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.ParseError, new Triple(null, R.string.alertMsg_parseError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.MissingRequiredError, new Triple(null, R.string.alertMsg_parseError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.NetworkError, new Triple(null, R.string.alertMsg_networkError, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(NetworkErrorType.OtherError, new Triple(null, R.string.alertMsg_otherError, ErrorAction.NONE)), // 元の画面
                    // 暗号化エラー
                    TuplesKt.to(CryptoError.EncryptFailure, new Triple(null, R.string.alertMsg_encrypt, ErrorAction.NONE)), // 元の画面
                    TuplesKt.to(CryptoError.DecryptFailure, new Triple(null, R.string.alertMsg_decrypt, ErrorAction.LOGIN_ERROR)),
                    TuplesKt.to(ValueCodeType.AlreadyUsedValueCode, new Triple(R.string.alertTitle_fetchCardError, R.string.alertMsg_fetchCardError, ErrorAction.NONE))};
            // linkedMapOf keeps insertion order, so printing the map, as the OtherError lookup
            // failure does, lists entries in the order above.
            return MapsKt.linkedMapOf(entries);
        }
    }

    /**
     * Clears the mail addresses stored for pending create and update requests, then triggers a
     * back press on the host activity.
     */
    static final class DismissDialogAction extends Lambda implements Function1 {
        public static final DismissDialogAction INSTANCE = new DismissDialogAction();

        DismissDialogAction() {
            super(1);
        }

        public final void invokeFragment(Fragment fragment) {
            // Both addresses are reset before navigating, so they are cleared even when no
            // activity is attached.
            AppSettings appSettings = SettingsFactoryHolder.FACTORY.get(fragment.requireContext());
            appSettings.setCreateRequestingMailAddress(null);
            appSettings.setUpdateRequestingMailAddress(null);

            // The back press goes through the dispatcher so registered back callbacks run before
            // the activity's default back handling.
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                if (dispatcher != null) {
                    dispatcher.onBackPressed();
                }
            }
        }

        @Override
        public Object invoke(Object p1) {
            invokeFragment((Fragment) p1);
            return Unit.INSTANCE;
        }
    }

    static final class CleanupAction extends Lambda implements Function1 {
        public static final CleanupAction INSTANCE = new CleanupAction();

        CleanupAction() {
            super(1);
        }

        /**
         * Clears every stored app setting for the fragment's context; requireContext throws
         * IllegalStateException if the fragment is not attached.
         */
        public final void invokeFragment(Fragment fragment) {
            SettingsFactoryHolder.FACTORY.get(fragment.requireContext()).clear();
        }

        @Override
        public Object invoke(Object p1) {
            invokeFragment((Fragment) p1);
            return Unit.INSTANCE;
        }
    }

    static final class NoOpAction extends Lambda implements Function1 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        NoOpAction() {
            super(1);
        }

        /**
         * Does nothing, so choosing this action leaves the current screen unchanged.
         */
        public final void invokeFragment(Fragment fragment) {
        }

        @Override
        public Object invoke(Object p1) {
            invokeFragment((Fragment) p1);
            return Unit.INSTANCE;
        }
    }

    static final class RestartLaunchAction extends Lambda implements Function1 {
        public static final RestartLaunchAction INSTANCE = new RestartLaunchAction();

        RestartLaunchAction() {
            super(1);
        }

        /**
         * Starts the launch screen with a fade; the current activity is finished unless it is
         * itself a LaunchActivity, so a restart begun from the launch screen leaves that activity
         * running.
         */
        public final void invokeFragment(Fragment fragment) {
            LaunchActivity.Launcher launcher = LaunchActivity.LAUNCHER;
            Context requireContext = fragment.requireContext();
            launcher.start(requireContext);
            // overridePendingTransition has to follow the start call to apply to that transition.
            fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            if (!(fragment.requireActivity() instanceof LaunchActivity)) {
                // requireActivity throws IllegalStateException if the fragment has been detached
                // in the meantime.
                fragment.requireActivity().finish();
            }
        }

        @Override
        public Object invoke(Object p1) {
            invokeFragment((Fragment) p1);
            return Unit.INSTANCE;
        }
    }
}
