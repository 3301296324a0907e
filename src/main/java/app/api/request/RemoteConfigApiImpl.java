/*
 * Reads values from Firebase Remote Config. observeMessage is lazy: each subscription runs
 * fetchAndActivate, and when that task completes it reads the launch message key, unescapes
 * newlines, logs the result and emits it. getLimitedCardLink reads the active values without
 * fetching and turns a non-empty link into a URL tagged with utm query parameters.
 */
package app.api.request;

import android.net.Uri;

import app.log.AppLog;

import app.model.LaunchMessageType;

import app.util.StringExtKt;

import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Single;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

public final class RemoteConfigApiImpl implements RemoteConfigApi {

	private static final void fetchMessageInto(SingleEmitter emitter) {
		Intrinsics.checkNotNullParameter(emitter, "emitter");
		FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
		Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
		// The listener also fires when the fetch fails and never checks the task, so a failed
		// fetch still emits the active value, or the empty default.
		remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onMessageFetched(remoteConfig, emitter, task));
	}

	private static final void onMessageFetched(FirebaseRemoteConfig $remoteConfig, SingleEmitter $emitter,
										   Task it) {
		Intrinsics.checkNotNullParameter($remoteConfig, "$remoteConfig");
		Intrinsics.checkNotNullParameter($emitter, "$emitter");
		Intrinsics.checkNotNullParameter(it, "it");
		String rawMessage = $remoteConfig.getString(LaunchMessageType.LAUNCH_MESSAGE.getKey());
		Intrinsics.checkNotNullExpressionValue(rawMessage, "getString(...)");
		String message = StringExtKt.unescapeNewlines(rawMessage);
		AppLog.logger.log("message: " + message);
		$emitter.onSuccess(message);
	}

	@Override
	public URL getLimitedCardLink(String riyoKanouKmtTrCd) {
		try {
			Intrinsics.checkNotNullParameter(riyoKanouKmtTrCd, "riyoKanouKmtTrCd");
			FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
			Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
			// For example, code "A1" reads "limited_card_link_A1". An unset key reads as empty,
			// and the method then returns null.
			String key = "limited_card_link_" + riyoKanouKmtTrCd;
			CharSequence link = remoteConfig.getString(key);
			Intrinsics.checkNotNull(link);
			if (link.length() == 0) {
				return null;
			} else {
				Uri uri = Uri.parse(StringExtKt.unescapeNewlines(kotlin.text.StringsKt.trim(link).toString()));
				// The utm parameters are added after any query the link already has. new URL can
				// then throw MalformedURLException, which rethrow passes on unchecked.
				Uri taggedUri = uri.buildUpon().appendQueryParameter("utm_source", "PAY_APP").appendQueryParameter("utm_medium", "store").appendQueryParameter("utm_campaign", "no").build();
				return new URL(taggedUri.toString());
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public Single observeMessage() {
		Single single = Single.create(emitter -> fetchMessageInto(emitter));
		Intrinsics.checkNotNullExpressionValue(single, "create(...)");
		return single;
	}

	// Rethrows checked exceptions (such as MalformedURLException) without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased, so the Throwable is thrown unchanged.
		throw (T) thrown;
	}
}
