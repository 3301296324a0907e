package base;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * Base of the main screen's tab fragments: each tab puts its own title on the host activity when it
 * comes to the front.
 */
public abstract class BaseFragment extends Fragment {

    /** Sets this screen's title, through {@link #setTitle(int)}. */
    public abstract void setTitle();

    /**
     * titleId must be a string resource.
     */
    protected final void setTitle(@StringRes int titleId) {
        requireActivity().setTitle(titleId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a tab that comes back to the front sets its title again.
        setTitle();
    }
}
