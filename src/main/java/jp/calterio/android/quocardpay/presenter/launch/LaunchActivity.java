package jp.calterio.android.quocardpay.presenter.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import jp.calterio.android.quocardpay.R;

/**
 * The launcher: hosts LaunchFragment, which routes the start, a deep link or a push tap (extra "deeplink") to its
 * screen. LAUNCHER and Companion restart the app here in a new task.
 */
public final class LaunchActivity extends LaunchBaseActivity {
    public static final Launcher LAUNCHER = new Launcher();
    /**
     * Companion is the same object as LAUNCHER, so either name starts the same launcher.
     */
    public static final Launcher Companion = LAUNCHER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.base_fragment);
        // After recreation the fragment is already attached.
        if (!(fragment instanceof LaunchFragment)) {
            fm.beginTransaction().add(R.id.base_fragment, LaunchFragment.companion.newInstance()).commit();
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, LaunchActivity.class);
            // CLEAR_TASK only takes effect with NEW_TASK; together they finish every activity of
            // the task, so the app restarts from an empty back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
