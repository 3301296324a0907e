package push

import android.content.Context
import app.log.AppLog
import app.settings.AppSettings
import app.value.PushDeviceToken
import app.usecase.RegisterPushTokenUseCase

/**
 * Registers the device's push token, kept in the settings, with the server so that it can send
 * notices to this device. Without a token there is nothing to register.
 */
fun registerDeviceToken(context: Context, settings: AppSettings, useCase: RegisterPushTokenUseCase) {
    val token = settings.pushDeviceToken2 ?: return
    useCase.execute(
        RegisterPushTokenUseCase.RegisterPushTokenRequest(PushDeviceToken(token)),
        { AppLog.logger.log("push token registered from ${context.javaClass.simpleName}") },
        { error -> AppLog.logger.log("push token registration failed: $error") },
    )
}
