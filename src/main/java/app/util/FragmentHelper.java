package app.util;

import android.content.Context;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What a screen does as it is shown: the soft keyboard a previous screen left open is closed.
 */
public abstract class FragmentHelper {
    /**
     * The fragment must be attached, since requireActivity and requireContext throw otherwise.
     * With no focused view and no fragment view there is no window token, so nothing is closed.
     */
    public static final void hideKeyboard(Fragment fragment) {
        View focus = fragment.requireActivity().getCurrentFocus();
        View view = focus != null ? focus : fragment.getView();
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The action bar's up button acts as back while the fragment's view is shown.
     */
    public static final void setUp(Fragment fragment) {
        // Call only while the fragment has a view, since getViewLifecycleOwner throws otherwise.
        // The provider handles menu items only while that view is resumed, and it is removed when
        // the view is destroyed.
        fragment.requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Returning false lets the activity and other providers handle every other item.
                if (menuItem.getItemId() != android.R.id.home) {
                    return false;
                }
                // Up goes through the dispatcher, so it runs the same back callback as the key.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return true;
            }
        }, fragment.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Back (the key or the up button) runs the action instead of leaving the screen.
     */
    public static final void handleBackPressed(Fragment fragment, Function0<Unit> onBack) {
        // The callback is enabled from the start and goes away with the view. The dispatcher runs
        // the most recently added enabled callback first.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        onBack.invoke();
                    }
                });
        // This makes up reach onBack through the dispatcher as well.
        setUp(fragment);
    }

    /**
     * A short buzz that tells of a wrong entry.
     */
    public static final void vibrate(Fragment fragment, long millis) {
        Vibrator vibrator = (Vibrator) fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService may return null, and then there is no buzz.
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }

    /**
     * Closes the soft keyboard once the delay has passed, if the fragment still has its view then.
     */
    public static final void closeAfterDelay(Fragment fragment, long delayMillis) {
        View view = fragment.getView();
        if (view != null) {
            view.postDelayed(() -> {
                // The view may have been destroyed while waiting, and then hideKeyboard is
                // skipped.
                if (fragment.getView() != null) {
                    hideKeyboard(fragment);
                }
            }, delayMillis);
        }
    }
}
