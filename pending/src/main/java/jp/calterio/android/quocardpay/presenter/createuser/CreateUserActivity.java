package jp.calterio.android.quocardpay.presenter.createuser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;

import jp.calterio.android.quocardpay.R;

/**
 * Hosts CreateUserFragment; the mail auth code extra is optional.
 */
public final class CreateUserActivity extends CreateUserBaseActivity {
    private static final String mailAuthCodeExtraKey;
    public static final CreateUserActivity.Companion Companion;

    public static final String getMailAuthCodeExtraKey() {
        return mailAuthCodeExtraKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        // Only add the fragment when none is shown yet
        if (!(fragment instanceof CreateUserFragment)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // May be null when the intent was built without a code; the fragment receives that
            // null.
            String mailAuthCode = this.getIntent().getStringExtra(mailAuthCodeExtraKey);
            fragmentTransaction.add(R.id.base_fragment, CreateUserFragment.companion.newInstance(mailAuthCode));
            fragmentTransaction.commit();
        }
    }

    static {
        Companion = new CreateUserActivity.Companion((DefaultConstructorMarker)null);
        mailAuthCodeExtraKey = "EXTRA_MAIL_AUTH_CODE";
    }

    public static final class Companion {
        private Companion() {
        }

        // Static so that Kotlin callers, which cannot reach the Companion field, call it through the class.
        public static Intent createIntent(Context context, String mailAuthCode) {
            Intent intent = new Intent(context, CreateUserActivity.class);
            // The extra is left out entirely for null, so the reader gets null back from
            // getStringExtra.
            if (mailAuthCode != null) {
                intent.putExtra(CreateUserActivity.getMailAuthCodeExtraKey(), mailAuthCode);
            }

            return intent;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Bit 2 of the mask means mailAuthCode was omitted and defaults to null
        public static Intent createIntent$default(CreateUserActivity.Companion companion, Context context, String mailAuthCode, int mask, Object handler) {
            if ((mask & 2) != 0) {
                mailAuthCode = null;
            }

            return companion.createIntent(context, mailAuthCode);
        }
    }
}
