/*
 * Decides which screen or dialog the launch flow opens and publishes it on one of three message
 * streams. onIntentReceived starts a coroutine that may first emit a destination parsed from the
 * intent, then runs the one-shot initialization check. A Google Play or unsupported-OS failure
 * there becomes a dialog destination; otherwise the deep link and registration state pick one
 * through resolveLaunchDestination. On a supported OS the result goes through dispatchDestination
 * to errorChannel, paired with any launch message, or to destinationChannel; otherwise it goes to
 * pendingDestinationChannel.
 */
package jp.calterio.android.quocardpay.presenter.launch

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import action.ActionFactory
import action.ActionFactory.MessageStream
import app.analytics.AnalyticsEvent
import common.DebugLog
import common.LaunchViewModelType
import common.LogPhase
import common.LogPosition
import common.LogStatus
import app.core.BuildVersionProvider
import app.core.DeepLink
import app.core.DeepLinkEventTracker
import app.core.UseCase
import app.core.DeepLinkParsingKt
import app.error.ErrorInfo
import intent.IntentHelper
import app.settings.AppSettings
import app.usecase.CheckAlreadyRegistered
import app.usecase.CheckLaunchConditions
import app.usecase.LaunchException
import app.usecase.LaunchMessageUseCase
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.util.concurrent.atomic.AtomicBoolean

class LaunchViewModel(
    private val buildVersionProvider: BuildVersionProvider,
    private val getAlreadyUserRegistered: CheckAlreadyRegistered,
    private val appPrefAccessor: AppSettings,
    private val initialize: CheckLaunchConditions,
    private val getLaunchMessageUseCase: LaunchMessageUseCase,
    private val deepLinkAnalyticsLogger: DeepLinkEventTracker,
) : ViewModel(), LaunchViewModelType {
    /**
     * Carries a non-empty launch message together with the destination to open after it is shown.
     */
    private val _errorChannel: MessageStream<Pair<String, LaunchDestination?>> = ActionFactory.createMessageStream()
    /**
     * Receives destinations held back because buildVersionProvider reports an unsupported OS.
     */
    private val _launchPendingDestination: MessageStream<LaunchDestination?> = ActionFactory.createMessageStream()
    private val _launchDestination: MessageStream<LaunchDestination?> = ActionFactory.createMessageStream()
    private var initialized = true
    /**
     * Built once per ViewModel, so the guard flags inside the closure persist across every
     * onIntentReceived call.
     */
    private val launchAction = createLaunchAction()

    /**
     * The closure returns null at once while another call is running or after a run produced no
     * dialog; otherwise it runs initialization and returns the mapped dialog, if any.
     */
    private fun createLaunchAction(): suspend () -> LaunchDestination.DialogDestination? {
        val initialHandle = AtomicBoolean(false)
        var complete = false
        return action@{
            if (initialHandle.getAndSet(true) || complete) return@action null
            // runInitialize also returns null for unrecognized failures, so those mark the work
            // complete just as success does.
            val result = toLaunchError(runInitialize())
            if (result == null) {
                // 初期化に成功したらアプリ立ち上げ時の初期化処理はもう行わない
                complete = true
            }
            // Cleared after a dialog result, so the next call retries initialization.
            initialHandle.set(false)
            result
        }
    }

    private fun toLaunchError(e: Throwable?) = when (e) {
        is GooglePlayException -> LaunchDestination.DialogDestination.WebDestination(e.url)
        is LaunchException -> LaunchDestination.DialogDestination.UnsupportedOsDialog
        else -> null
    }

    /**
     * Returns the failure only when it is GooglePlayException or LaunchException; success and
     * every other throwable give null.
     */
    private suspend fun runInitialize(): Exception? = runCatching {
        DebugLog.logStep(LogPhase.INIT, LogStatus.NOTHING, LogPosition.START)
        initialize.execute(UseCase.EmptyRequestValue.INSTANCE).subscribeOn(Schedulers.io()).await()
        DebugLog.logStep(LogPhase.INIT, LogStatus.SUCCESS, LogPosition.END)
    }.exceptionOrNull()?.let { e ->
        val logError = { msg: String ->
            DebugLog.log(LogPhase.INIT, LogStatus.FAIL, LogPosition.END, msg)
        }
        val errorMsg = when (e) {
            is GooglePlayException -> "CheckGPException"
            is LaunchException -> "NotAllowedDeviceException"
            else -> {
                logError("other: ignore case: $e")
                // Returns from runInitialize itself, not just the lambda, so unknown errors are
                // logged and dropped.
                return null
            }
        }
        logError(errorMsg)
        e as Exception
    }

    private suspend fun resolveDestination(deepLink: DeepLink?, settings: AppSettings): LaunchDestination {
        // A charge deep link goes straight to confirmation without the registration check.
        if (deepLink is DeepLink.ValueChargeDeepLink) {
            DebugLog.log(LogPhase.NEXT, LogStatus.NOTHING, LogPosition.END, "charge")
            return LaunchDestination.ScreenDestination.ChargeConfirmDestination(deepLink.quoValue)
        }

        // The cast sits inside runCatching, so a response of another type also counts as a
        // failure.
        val result = runCatching {
            getAlreadyUserRegistered.execute(UseCase.EmptyRequestValue.INSTANCE).subscribeOn(Schedulers.io()).await()
                as CheckAlreadyRegistered.Response
        }
        DebugLog.logResult(
            LogPhase.NEXT,
            result.isSuccess,
            LogPosition.END,
            "getAlreadyReg",
        )

        // A failed check opens an external error dialog built from the thrown exception.
        return if (result.isFailure) {
            LaunchDestination.DialogDestination.ExternalDestination(
                ErrorInfo.factory.create(result.exceptionOrNull()!!),
            )
        } else {
            resolveLaunchDestination(
                cachedLink = settings.hasCachedLink(),
                storedLink = settings.hasStoredLink(),
                shownWalkthrough = settings.shownWalkthrough2,
                r = result.getOrNull()!!,
                deepLink = deepLink,
            )
        }
    }

    /**
     * True when createRequestingMailAddress2 is neither null nor empty; hasCachedLink below does
     * the same for updateRequestingMailAddress2.
     */
    private fun AppSettings.hasStoredLink() =
        createRequestingMailAddress2.isNullOrEmpty().not()

    private fun AppSettings.hasCachedLink() =
        updateRequestingMailAddress2.isNullOrEmpty().not()

    private fun dispatchDestination(destination: LaunchDestination?) {
        // On success the launch message decides the channel; if the lookup fails, the destination
        // goes to destinationChannel.
        getLaunchMessageUseCase.execute(
            { value ->
                val response = value as LaunchMessageUseCase.LaunchMessageResponse
                when {
                    !response.launchMessage.isNullOrEmpty() -> {
                        _errorChannel.send(Pair(response.launchMessage, destination))
                    }
                    else -> {
                        _launchDestination.send(destination)
                    }
                }
            },
            {
                _launchDestination.send(destination)
            }
        )
    }

    private fun toDeepLinkDestination(intent: Intent?) = intent?.run {
        IntentHelper.parseDestination(this)
    }

    /**
     * Fallback read when the intent carries no data URI.
     */
    private fun getDeepLinkExtra(intent: Intent) = intent.getStringExtra("deeplink")

    private suspend fun handleLaunchIntent(intent: Intent?): LaunchDestination {
        val deepLink = intent?.let {
            // The data URI wins over the extra; with neither, or with a null intent, deepLink
            // stays null.
            val uriString = it.dataString ?: getDeepLinkExtra(it)
            uriString?.let(DeepLinkParsingKt::parseDeepLink)
        }
        DebugLog.log(LogPhase.NEXT, LogStatus.NOTHING, LogPosition.START, deepLink.toString())

        // Tracked even when deepLink is null.
        deepLinkAnalyticsLogger.track(AnalyticsEvent.LaunchDeepLink, deepLink)

        // Drops a leftover dirty value code when no create-request address is recorded, before the
        // destination is resolved.
        if (!appPrefAccessor.hasCreateRequestingMailAddress() && appPrefAccessor.dirtyQuoValueCode2 != null) {
            appPrefAccessor.clearDirtyQuoValueCode()
        }
        return resolveDestination(deepLink, appPrefAccessor)
    }

    /**
     * Goes through the launch-message lookup, while queueDestination below sends straight to
     * destinationChannel.
     */
    override fun showDestination(dest: LaunchDestination) {
        dispatchDestination(dest)
    }
    override fun queueDestination(dest: LaunchDestination) {
        _launchDestination.send(dest)
    }

    override fun onIntentReceived(intent: Intent) {
        viewModelScope.launch {
            val launchIntent = intent
                .takeIf { IntentHelper.isIgnored(it).not() }
            val intentDestination = toDeepLinkDestination(launchIntent)
            // This destination is sent between waits of 1000 ms and 1500 ms, and the flow then
            // continues, so a second destination follows it.
            if (intentDestination != null) {
                delay(1000)
                _launchDestination.send(intentDestination)
                delay(1500)
            }

            // Null means no dialog is needed, or another call is already running.
            val initializationDestination = launchAction()
            val destination = initializationDestination
                ?: handleLaunchIntent(launchIntent)
            when {
                // On an unsupported OS the destination skips the launch-message lookup and waits
                // on the pending channel.
                buildVersionProvider.isSupportedOs() -> dispatchDestination(destination)
                else -> {
                    _launchPendingDestination.send(destination)
                }
            }
        }
    }

    override fun onCleared() {
        DebugLog.logMessage("onCleared")
        super.onCleared()
    }

    override val pendingDestinationChannel: MessageStream<LaunchDestination?>
        get() = _launchPendingDestination

    override val destinationChannel: MessageStream<LaunchDestination?>
        get() = _launchDestination

    override val errorChannel: MessageStream<Pair<String, LaunchDestination?>>
        get() = _errorChannel
}
