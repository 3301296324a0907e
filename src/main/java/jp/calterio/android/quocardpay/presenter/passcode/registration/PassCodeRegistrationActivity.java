/*
 * Hosts PassCodeRegistrationFragment in the base_fragment container of base_activity. Callers
 * build the launch intent with launcher.createIntent, which stores a PassCodeMode under
 * EXTRA_TYPE; onCreate reads that extra back and passes it to the fragment's newInstance. The
 * fragment is added only when the container does not already hold one. After recreation, the
 * fragment restored by the FragmentManager is therefore kept, and no duplicate is stacked on top
 * of it.
 */
package jp.calterio.android.quocardpay.presenter.passcode.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.passcode.PassCodeMode;
import app.util.IntentExtKt;

import java.io.Serializable;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PassCodeRegistrationActivity extends BaseRegistrationActivity {

    /**
     * Static entry point through which other screens build this activity's launch intent.
     */
    public static final Companion launcher = new Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_fragment);
        // A fragment of any other type in the container counts as absent, which leads to a new
        // registration fragment being added.
        if (!(fragment instanceof PassCodeRegistrationFragment)) {
            fragment = null;
        }
        if (((PassCodeRegistrationFragment) fragment) == null) {
            Intrinsics.checkNotNull(fragmentManager);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
            PassCodeRegistrationFragment.Companion companion = PassCodeRegistrationFragment.Companion;
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            // Reads back the mode that createIntent wrote. checkNotNull throws when the activity
            // was started without EXTRA_TYPE, for example by an intent that was not built through
            // the launcher.
            Serializable serializable = IntentExtKt.getSerializableExtraCompat(intent, "EXTRA_TYPE", PassCodeMode.class);
            Intrinsics.checkNotNull(serializable);
            transaction.add(R.id.base_fragment, companion.newInstance((PassCodeMode) serializable));
            transaction.commit();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both parameters are checked for null, and the extra key must match the one onCreate
         * reads.
         */
        public final Intent createIntent(Context context, PassCodeMode type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = new Intent(context, PassCodeRegistrationActivity.class);
            intent.putExtra("EXTRA_TYPE", (Serializable) type);
            return intent;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
