package jp.calterio.android.quocardpay.presenter.chargeconfirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model.QuoValueCode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.calterio.android.quocardpay.R;

/**
 * Hosts ChargeConfirmFragment and needs both the code and the value code source as intent extras.
 */
public final class ChargeConfirmActivity extends ChargeConfirmBaseActivity {
    private static final String codeExtraKey;
    private static final String valueCodeSourceExtraKey;
    public static final ChargeConfirmActivity.Companion Companion;

    /**
     * Exposed so the Companion builds intents with the same keys that onCreate reads.
     */
    public static final String getCodeExtraKey() {
        return codeExtraKey;
    }

    public static final String getValueCodeSourceExtraKey() {
        return valueCodeSourceExtraKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        // Only add the fragment when none is shown yet
        if (!(fragment instanceof ChargeConfirmFragment)) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            ChargeConfirmFragment.Companion fragmentCompanion = ChargeConfirmFragment.Companion;
            String code = this.getIntent().getStringExtra(codeExtraKey);
            // Fails fast with an exception when the intent lacks the code; callers must go through
            // createIntent.
            Intrinsics.checkNotNull(code);
            String valueCodeSource = this.getIntent().getStringExtra(valueCodeSourceExtraKey);
            // The source extra is equally required; a missing value throws here rather than inside
            // the fragment.
            Intrinsics.checkNotNull(valueCodeSource);
            fragmentTransaction.add(R.id.base_fragment, fragmentCompanion.newInstance(code, valueCodeSource));
            fragmentTransaction.commit();
        }
    }

    static {
        // Static init order matters little here since the keys are only read after class loading
        // finishes.
        Companion = new ChargeConfirmActivity.Companion((DefaultConstructorMarker)null);
        codeExtraKey = "EXTRA_QUO_VALUE_CODE";
        valueCodeSourceExtraKey = "EXTRA_VALUECODE_SOURCE";
    }

    public static final class Companion {
        private Companion() {
        }

        // The factories are static so that Kotlin callers, which cannot reach the Companion field,
        // call them through the class.
        public static Intent createIntent(Context context, String code, String valueCodeSource) {
            Intent intent = new Intent(context, ChargeConfirmActivity.class);
            intent.putExtra(ChargeConfirmActivity.getCodeExtraKey(), code);
            intent.putExtra(ChargeConfirmActivity.getValueCodeSourceExtraKey(), valueCodeSource);
            return intent;
        }

        /**
         * Unwraps QuoValueCode to its string value so the extra is stored as a plain String.
         */
        public static Intent createIntentForCode(Context context, QuoValueCode code, String valueCodeSource) {
            return createIntent(context, code.getValue(), valueCodeSource);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
