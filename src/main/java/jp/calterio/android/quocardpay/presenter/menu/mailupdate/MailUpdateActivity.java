/*
 * Hosts the mail address change screen. onCreate shows the base layout and adds a
 * MailUpdateFragment to its container unless one is already there, passing along any auth code the
 * launching intent carried. IntentFactory builds the launch intent and sets that extra only when a
 * code is given.
 */
package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;

/**
 * メールアドレス変更画面のActivityです。
 */
public final class MailUpdateActivity extends HiltBaseActivity {
	public static final IntentFactory factory = new IntentFactory(null);
	/**
	 * Extra key shared by createIntent, which writes it, and onCreate, which reads it; a missing
	 * extra reaches the fragment as null.
	 */
	private static final String MAIL_AUTH_CODE_EXTRA = "EXTRA_MAIL_AUTH_CODE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
		Fragment existingFragment = fragment instanceof MailUpdateFragment ? (MailUpdateFragment) fragment : null;
		// Skipped when the fragment manager has already restored a MailUpdateFragment into the
		// container, so that a second copy is never stacked on top of it.
		if (existingFragment == null) {
			Intrinsics.checkNotNull(fragmentManager);
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
			transaction.add(R.id.base_fragment, MailUpdateFragment.Companion.newInstance(getIntent().getStringExtra(MAIL_AUTH_CODE_EXTRA)));
			transaction.commit();
		}
	}

	public static final class IntentFactory {

		public IntentFactory(DefaultConstructorMarker marker) {
			this();
		}

		private IntentFactory() {

		}

		/**
		 * Default-argument helper: bit 2 of mask means the auth code was omitted, so it becomes
		 * null; mask 2 yields an intent without the extra, while mask 0 keeps str as given.
		 */
		public static Intent createIntentDefault(IntentFactory intentFactory, Context context, String str, int mask, Object obj) {
			if ((mask & 2) != 0) {
				str = null;
			}
			return intentFactory.createIntent(context, str);
		}

		public final Intent createIntent(Context context, String str) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intent intent = new Intent(context, MailUpdateActivity.class);
			// A null code adds no extra at all, which onCreate then reads back as null.
			if (str != null) {
				intent.putExtra(MailUpdateActivity.MAIL_AUTH_CODE_EXTRA, str);
			}
			return intent;
		}
	}
}
