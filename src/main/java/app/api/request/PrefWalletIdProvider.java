/*
 * Reads the push device token from AppSettings through getPushDeviceToken2 and wraps it in a
 * PushDeviceToken. Returns null when that setting returns null.
 */
package app.api.request;

import app.settings.AppSettings;

import app.value.PushDeviceToken;

import kotlin.jvm.internal.Intrinsics;

public final class PrefWalletIdProvider implements PushTokenProvider {

	@Override
	public PushDeviceToken getPushDeviceToken() {
		String token = this.prefs.getPushDeviceToken2();
		return token != null ? new PushDeviceToken(token) : null;
	}
	private final AppSettings prefs;

	public PrefWalletIdProvider(AppSettings appPrefAccessor) {
		Intrinsics.checkNotNullParameter(appPrefAccessor, "appPrefAccessor");
		this.prefs = appPrefAccessor;
	}
}
