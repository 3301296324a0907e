package app.home;

import androidx.lifecycle.MutableLiveData;

/**
 * The logout the drawer's confirm dialog starts: logout() runs it and getEvents() reports its
 * progress as ResultState values.
 */
public interface LogoutViewModel {
    MutableLiveData getEvents();

    /**
     * Returns nothing; the outcome arrives only through getEvents().
     */
    void logout();
}
