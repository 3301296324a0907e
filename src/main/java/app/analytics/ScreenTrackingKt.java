/*
 * Logs Firebase screen_view events for fragments, and maps flow-step enums to the ScreenName that
 * should be reported. trackScreenLifecycle registers a callback on the fragment's parent
 * FragmentManager. That callback logs a view each time the fragment resumes and unregisters itself
 * when the fragment is destroyed. logScreenView does the actual logging from an Activity. The two
 * to…Screen functions give callers the ScreenName for the current step of the mail-update and
 * create-user flows.
 */
package app.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import app.log.AppLog;
import app.mailupdate.AuthCodeState;
import com.google.firebase.analytics.ParametersBuilder;
import kotlin.jvm.internal.Intrinsics;
import createuser.CreateUserStep;

public abstract class ScreenTrackingKt {
    /**
     * The screen name is a supplier that is read on every resume, so a fragment whose screen
     * depends on its state reports the current one. Returning null skips logging for that resume.
     */
    public static final void trackScreenLifecycle(final Fragment $this$trackScreenLifecycle, final Function0 screenName) {
        Intrinsics.checkNotNullParameter($this$trackScreenLifecycle, "<this>");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // Registered with recursive set to true, so the callback also sees nested fragments. The
        // identity checks below limit it to this fragment.
        $this$trackScreenLifecycle.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                super.onFragmentDestroyed(fm, f);
                // Unregistering on destroy keeps stale callbacks from piling up on the parent
                // manager, one for each fragment instance that was ever tracked.
                if (Intrinsics.areEqual(f, $this$trackScreenLifecycle)) {
                    // Invokes the supplier once more, only to write the log line.
                    AppLog.logger.log("unregister LifecycleListener " + screenName.invoke());
                    fm.unregisterFragmentLifecycleCallbacks(this);
                }
            }

            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                super.onFragmentResumed(fm, f);
                if (Intrinsics.areEqual(f, $this$trackScreenLifecycle)) {
                    ScreenName screenName2 = (ScreenName) screenName.invoke();
                    if (screenName2 != null) {
                        FragmentActivity activity = $this$trackScreenLifecycle.getActivity();
                        // getActivity is null while the fragment is detached, and no view is
                        // logged then.
                        if (activity != null) {
                            Intrinsics.checkNotNull(activity);
                            ScreenTrackingKt.logScreenView(activity, screenName2);
                        }
                    }
                }
            }
        }, true);
    }

    /**
     * Sends a screen_view event with the screen's title as screen_name. The ScreenName constant's
     * own name is not sent.
     */
    public static final void logScreenView(Activity $this$logScreenView, ScreenName screenName) {
        Intrinsics.checkNotNullParameter($this$logScreenView, "<this>");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance($this$logScreenView);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        ParametersBuilder params = new ParametersBuilder();
        params.param("screen_name", screenName.getTitle());
        firebaseAnalytics.logEvent("screen_view", params.getBundle());
    }

    public static final ScreenName toMailUpdateScreen(AuthCodeState $this$toMailUpdateScreen) {
        Intrinsics.checkNotNullParameter($this$toMailUpdateScreen, "<this>");
        // Each AuthCodeState maps to one screen; the exception after the switch is reached only by
        // a value not handled here.
        switch ($this$toMailUpdateScreen) {
            case MailStep:
                return ScreenName.MailUpdateMailAddressInput;
            case AuthCodeStep:
                return ScreenName.MailUpdateCodeInput;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final ScreenName toCreateUserScreen(CreateUserStep $this$toCreateUserScreen) {
        Intrinsics.checkNotNullParameter($this$toCreateUserScreen, "<this>");
        // TutorialStep is logged as the CreateUserComplete screen; any unhandled step falls
        // through to the exception.
        switch ($this$toCreateUserScreen) {
            case MailStep:
                return ScreenName.CreateUserMailAddressInput;
            case AuthCodeStep:
                return ScreenName.CreateUserCodeInput;
            case TutorialStep:
                return ScreenName.CreateUserComplete;
        }
        throw new NoWhenBranchMatchedException();
    }
}
