package app.api.request;

import app.settings.AppSettings;

import app.wallet.WalletId;

import gb.s_2;

public final class PrefWalletIdProvider implements PushTokenProvider {

	@Override
	public WalletId getPushDeviceToken() {
		String token = this.prefs.getPushDeviceToken2();
		return token != null ? new WalletId(token) : null;
	}
	private final AppSettings prefs;

	public PrefWalletIdProvider(AppSettings appPrefAccessor) {
		s_2.f(appPrefAccessor, "appPrefAccessor");
		this.prefs = appPrefAccessor;
	}
}
