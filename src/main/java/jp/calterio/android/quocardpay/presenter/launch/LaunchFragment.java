/*
 * Turns the activity's launch intent into a screen transition through LaunchViewModel. The
 * constructor sets up a lazily created view model scoped to this fragment, with the store, extras
 * and factory suppliers sharing one owner Lazy. onViewCreated hands the intent to the view model
 * and then observes three channels. Error messages become a dialog whose dismissal queues the
 * paired destination. Pending destinations become the OS warning dialog, whose dismissal shows
 * that destination. Destinations pass through TransitionEventBridge to handleTransitionEvent,
 * which starts activities, shows dialogs or shows errors according to the destination type.
 */
package jp.calterio.android.quocardpay.presenter.launch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import common.DebugLog;
import util.NavigationHelper;
import util.ScreenNavigator;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.log.AppLog;

import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.menu.MenuActivity;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateActivity;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughActivity;

import app.analytics.ScreenTrackingKt;
import app.binding.LaunchFragmentBinding;
import app.error2.ErrorHandler;

import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

/**
 * アプリ起動時の画面（Launch画面）を表示するFragment
 * ディープリンク等で外部からの起動も対応する
 */
public final class LaunchFragment extends BaseFragment {

    /**
     * Factory holder; newInstance builds a fragment with no arguments, so all launch input comes
     * from the activity intent read in onViewCreated.
     */
    public static final class Companion  {

        /**
         * The marker argument is unused and only routes to the private constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final LaunchFragment newInstance() {
            return new LaunchFragment();
        }

        private Companion() {}

    }

    /**
     * Holds the LaunchViewModel; nothing is created until getViewModel first reads it.
     */
    private final Lazy viewModelLazy;
    public static final Companion companion = new Companion(null);

    public LaunchFragment() {
        final Fragment fragment = this;
        final kotlin.jvm.functions.Function0 ownerProducer =  new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so this owner Lazy is not guarded against reads
        // from several threads at once.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        // All three suppliers share the same owner Lazy, so the store, the extras and the factory
        // all come from this fragment; the owner is resolved only when the view model is first
        // requested.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LaunchViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new ViewModelFactoryProvider(fragment, owner));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Registers screen tracking on this fragment's lifecycle, under the name that
        // LaunchScreenSupplier returns.
        ScreenTrackingKt.trackScreenLifecycle(this, LaunchScreenSupplier.INSTANCE);
        // A null container throws here, so this fragment must be inflated into a parent view.
        Intrinsics.checkNotNull(container);
        // attachToRoot false leaves attaching to the fragment manager; container only supplies the
        // layout params.
        return LaunchFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        DebugLog.log("onResume");
    }



    /**
     * Shows the unsupported-OS warning; the OK button has no handler of its own, so the flow
     * continues only through the dismiss listener, which forwards dest to showDestination.
     */
    private final void showUnsupportedOsDialog(LaunchDestination dest) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.unrecommended_support_os_version_title);
        builder.setMessage(R.string.unrecommended_support_os_version_message);
        builder.setPositiveButton(R.string.common_ok, null);
        // The dismiss listener fires whether the dialog closes through OK, back or an outside
        // touch, so every way of closing it proceeds to dest.
        builder.setOnDismissListener(dialog -> onUnsupportedOsDialogDismissed(
                this,
                dest,
                dialog
        ));
        builder.show();
    }

    /**
     * Static target of the dismiss lambda; this$0 is the fragment captured when the dialog was
     * built.
     */
    private static final void onUnsupportedOsDialogDismissed(final LaunchFragment this$0, final LaunchDestination dest, final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dest, "$dest");
        this$0.getViewModel().showDestination(dest);
    }

    /**
     * messageAndDest pairs the text to show (first) with the destination to continue to (second);
     * first is cast to CharSequence and second to LaunchDestination, so other types throw
     * ClassCastException.
     */
    private final void showMessageDialog(Pair messageAndDest) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.title_topic);
        builder.setMessage((CharSequence) messageAndDest.getFirst());
        builder.setPositiveButton(R.string.common_ok, null);
        builder.setOnDismissListener(dialog -> onMessageDialogDismissed(
                this,
                messageAndDest,
                dialog
        ));
        builder.show();
    }

    private static final void onMessageDialogDismissed(final LaunchFragment this$0, final Pair messageAndDest, final DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(messageAndDest, "$messageAndDest");
        // This queues the destination, whereas the OS dialog's dismissal calls showDestination
        // directly.
        this$0.getViewModel().queueDestination((LaunchDestination)messageAndDest.getSecond());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        DebugLog.log("onViewCreated: " + requireActivity().getIntent());

        // The intent is handed over first, and the channel observers are attached after it.
        getViewModel().onIntentReceived(requireActivity().getIntent());

        // Adapts each value on the error channel, a message and destination Pair, to
        // showMessageDialog.
        final class MessageObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object value) {
                onMessage((Pair) value);
                return Unit.INSTANCE;
            }

            public final void onMessage(final Pair it) {
                LaunchFragment.showMessageDialogFrom(LaunchFragment.this, it);
            }

            MessageObserver() {
                super(1);
            }
        }

        getViewModel().getErrorChannel().observe(this, new MessageObserver());

        // Each pending destination goes first through the unsupported-OS dialog, which releases it
        // to showDestination when dismissed.
        final class DestinationObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object value) {
                onDestination((LaunchDestination) value);
                return Unit.INSTANCE;
            }

            public final void onDestination(final LaunchDestination it) {
                LaunchFragment.showUnsupportedOsDialogFrom(LaunchFragment.this, it);
            }

            DestinationObserver() {
                super(1);
            }
        }

        getViewModel().getPendingDestinationChannel().observe(this, new DestinationObserver());

        // TransitionEventBridge holds this fragment as its receiver and sends each emitted
        // destination into handleTransitionEvent.
        getViewModel().getDestinationChannel().observe(this, new TransitionEventBridge((Object) this));
    }


    /**
     * Static entry points through which the observer classes and TransitionEventBridge reach the
     * private handlers.
     */
    public static final void dispatchTransition(final LaunchFragment fragment, final LaunchDestination destination) {
        fragment.handleTransitionEvent(destination);
    }

    public static final void showMessageDialogFrom(final LaunchFragment fragment, final Pair messageAndDest) {
        fragment.showMessageDialog(messageAndDest);
    }

    public static final void showUnsupportedOsDialogFrom(final LaunchFragment fragment, final LaunchDestination dest) {
        fragment.showUnsupportedOsDialog(dest);
    }

    /**
     * The first call creates or retrieves the view model from this fragment's store; later calls
     * return the same instance.
     */
    private final LaunchViewModel getViewModel() {
        return (LaunchViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Dispatches on the concrete LaunchDestination subtype, and the first matching branch wins; a
     * destination of any other type is logged and otherwise ignored.
     */
    private final void handleTransitionEvent(final LaunchDestination dest) {
        AppLog.logger.log("Launch 画面遷移実施 " + dest);

        if (dest instanceof LaunchDestination.AuthDestination.AuthRequiredDestination) {
            ScreenNavigator.openAuthRequired(this);
        } else if (dest instanceof LaunchDestination.AuthDestination.AuthWithUrlDestination) {
            ScreenNavigator.openAuthWithUrl(this, ((LaunchDestination.AuthDestination.AuthWithUrlDestination)dest).getUrl());
        } else if (dest instanceof LaunchDestination.ScreenDestination.ChargeConfirmDestination) {
            this.openChargeConfirm(((LaunchDestination.ScreenDestination.ChargeConfirmDestination)dest).getCode());
        } else if (dest instanceof LaunchDestination.ScreenDestination.MainDestination) {
            this.openMain();
        } else if (dest instanceof LaunchDestination.ScreenDestination.CreateUserDestination) {
            this.openCreateUser(((LaunchDestination.ScreenDestination.CreateUserDestination)dest).getCode());
        } else if (dest instanceof LaunchDestination.ScreenDestination.WalkthroughDestination) {
            this.openWalkthrough();
        } else if (dest instanceof LaunchDestination.ScreenDestination.MailUpdateDestination) {
            this.openMailUpdateFlow(((LaunchDestination.ScreenDestination.MailUpdateDestination)dest).getEmail());
        } else if (dest instanceof LaunchDestination.DialogDestination.UnsupportedOsDialog) {
            // Action handed to the alert; it opens the store listing using the market URL and
            // package taken from NavigationHelper.
            final class OpenMarketAction extends Lambda implements kotlin.jvm.functions.Function0 {
                @Override
                public Object invoke() {
                    openMarket();
                    return Unit.INSTANCE;
                }

                public final void openMarket() {
                    NavigationHelper.openMarket(LaunchFragment.this, NavigationHelper.marketUrl(), NavigationHelper.marketPackage());
                }

                OpenMarketAction() {
                    super(0);
                }
            }

            NavigationHelper.showAlert(this, new OpenMarketAction()).show();
        } else if (dest instanceof LaunchDestination.DialogDestination.WebDestination) {
            WebNavigator.open(this, ((LaunchDestination.DialogDestination.WebDestination)dest).getUrl());
        } else if (dest instanceof LaunchDestination.DialogDestination.ExternalDestination) {
            ErrorHandler.showError(this, ((LaunchDestination.DialogDestination.ExternalDestination)dest).getError());
        }
    }

    /**
     * NEW_TASK plus CLEAR_TASK start the target as the root of a fresh task and finish the
     * existing task's activities, so back does not return to the launch screen.
     */
    private final void launchIntent(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Replaces the default window animation with a fade; it comes after startActivity so that
        // it applies to that transition.
        this.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private final void openChargeConfirm(String code) {
        final ChargeConfirmActivity.Companion companion = ChargeConfirmActivity.Companion;
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.launchIntent(companion.createIntent(requireContext, code, "deeplink"));
    }

    private final void openMain() {
        final jp.calterio.android.quocardpay.presenter.main.MainActivity.Companion companion = MainActivity.Companion;
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.launchIntent(companion.createIntent(requireContext));
    }

    private final void openCreateUser(String code) {
        final CreateUserActivity.Companion companion = CreateUserActivity.Companion;
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.launchIntent(companion.createIntent(requireContext, code));
    }

    private final void openWalkthrough() {
        final WalkthroughActivity.Companion companion = WalkthroughActivity.D;
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        this.launchIntent(companion.createIntent(requireContext));
    }

    /**
     * Builds a back stack of three screens and starts them together: main, then the menu at
     * SETTING_TOP, then mail update with email. The mail update screen ends up on top, and back
     * leads to the menu and then to main.
     */
    private final void openMailUpdateFlow(String email) {
        final jp.calterio.android.quocardpay.presenter.main.MainActivity.Companion companion = MainActivity.Companion;
        final androidx.fragment.app.FragmentActivity requireActivity = this.requireActivity();

        final androidx.fragment.app.FragmentActivity requireActivity2 = requireActivity;
        final jp.calterio.android.quocardpay.presenter.menu.MenuActivity.Companion menuCompanion = MenuActivity.D;
        final jp.calterio.android.quocardpay.presenter.menu.MenuActivity.MenuType setting_TOP = MenuActivity.MenuType.SETTING_TOP;
        final jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateActivity.IntentFactory mailUpdateCompanion = MailUpdateActivity.factory;
        final Intent[] intents = new Intent[] { null, null, null };

        Intrinsics.checkNotNull(requireActivity);
        final Intent mainIntent = companion.createIntent(requireActivity2);
        // Only the first intent carries NEW_TASK and CLEAR_TASK; with startActivities that clears
        // the existing task before the whole stack is placed in it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intents[0] = mainIntent;
        intents[1] = menuCompanion.createIntent(requireActivity2, setting_TOP);
        intents[2] = mailUpdateCompanion.createIntent((Context)requireActivity2, email);

        requireActivity.startActivities(intents);
        // Fade transition applied after the stack starts, as in launchIntent.
        requireActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
