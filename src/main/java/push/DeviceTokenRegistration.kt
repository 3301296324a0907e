package push

import android.content.Context
import app.log.AppLog
import app.settings.AppSettings
import app.value.PushDeviceToken
import app.usecase.RegisterPushTokenUseCase
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Registers the device's push token from Firebase Cloud Messaging with the server, so that it can send notices to
 * this device. The token is kept in the settings once the server has it, and sent again only when it differs.
 */
fun registerDeviceToken(context: Context, settings: AppSettings, useCase: RegisterPushTokenUseCase) {
    // The listener runs only on success, so a failed token fetch sends nothing and logs nothing.
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
        if (token == settings.pushDeviceToken2) return@addOnSuccessListener
        useCase.execute(
            RegisterPushTokenUseCase.RegisterPushTokenRequest(PushDeviceToken(token)),
            {
                // The token is stored only once the server has accepted it.
                settings.setPushDeviceToken(token)
                AppLog.logger.log("push token registered from ${context.javaClass.simpleName}")
            },
            { error -> AppLog.logger.log("push token registration failed: $error") },
        )
    }
}
