/*
 * Starts the pass code confirmation step. createIntent packs the mode and the code typed first
 * into extras, and onCreate reads them back to build PassCodeConfirmFragment in the base
 * container.
 */
package jp.calterio.android.quocardpay.presenter.passcode.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.passcode.PassCodeMode;
import app.util.IntentExtKt;
import jp.calterio.android.quocardpay.R;

/**
 * The second pass code entry: hosts PassCodeConfirmFragment with the code typed on the registration screen.
 * Ends with RESULT_OK once the code is saved, or with result 3 when the two entries differ.
 */
public final class PassCodeConfirmActivity extends BaseConfirmActivity {
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_INPUT_CODE = "EXTRA_INPUT_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        // A fragment restored after recreation is kept; a new one is added only when the container
        // holds none.
        if (!(fragment instanceof PassCodeConfirmFragment)) {
            // Reads the extras under the same keys createIntent writes; a missing code extra
            // arrives here as null.
            PassCodeMode type = (PassCodeMode) IntentExtKt.getSerializableExtraCompat(getIntent(), EXTRA_TYPE, PassCodeMode.class);
            String inputCode = getIntent().getStringExtra(EXTRA_INPUT_CODE);
            fragmentManager.beginTransaction()
                    .add(R.id.base_fragment, PassCodeConfirmFragment.Companion.create(type, inputCode))
                    .commit();
        }
    }

    /**
     * The mode goes in as a Serializable, matching the typed read in onCreate.
     */
    public static Intent createIntent(Context context, PassCodeMode type, String inputCode) {
        Intent intent = new Intent(context, PassCodeConfirmActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_INPUT_CODE, inputCode);
        return intent;
    }
}
