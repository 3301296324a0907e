package jp.calterio.android.quocardpay.presenter.passcode.unlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.calterio.android.quocardpay.R;

/**
 * The pass code lock: hosts PassCodeUnlockFragment, which ends the activity with RESULT_OK once the pass
 * code or the fingerprint is right. The purpose names the action that asked for the unlock (for analytics);
 * the return params come back unchanged in the result.
 */
public final class PassCodeUnlockActivity extends BaseUnlockActivity {
    public static final Companion Companion = new Companion();

    private static final String EXTRA_PURPOSE = "EXTRA_PURPOSE";
    private static final String EXTRA_RETURN_REQUEST_PARAMS = "EXTRA_RETURN_REQUEST_PARAMS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        // After recreation the framework has put the fragment back already.
        if (!(fragment instanceof PassCodeUnlockFragment)) {
            String purpose = getIntent().getStringExtra(EXTRA_PURPOSE);
            // May be null. It is passed to the fragment unchanged.
            Bundle returnParams = getIntent().getBundleExtra(EXTRA_RETURN_REQUEST_PARAMS);
            fragmentManager.beginTransaction()
                    .add(R.id.base_fragment, PassCodeUnlockFragment.Factory.newInstance(purpose, returnParams))
                    .commit();
        }
    }

    public static Intent createIntent(Context context, String purpose) {
        // Builds an intent without return params, so the result carries none.
        return Companion.createIntent(context, purpose, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(Context context, String purpose, Bundle returnParams) {
            Intent intent = new Intent(context, PassCodeUnlockActivity.class);
            intent.putExtra(EXTRA_PURPOSE, purpose);
            // A null Bundle is stored as a null extra, and getBundleExtra then returns null.
            intent.putExtra(EXTRA_RETURN_REQUEST_PARAMS, returnParams);
            return intent;
        }

        /**
         * createIntent with its defaults: bit 4 of the mask leaves out the return params.
         */
        public static Intent createIntent$default(Companion companion, Context context, String purpose,
                Bundle returnParams, int mask, Object marker) {
            // Only the value 4 of the mask matters. The purpose is always passed through.
            return companion.createIntent(context, purpose, (mask & 4) != 0 ? null : returnParams);
        }
    }
}
