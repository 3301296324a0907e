/*
 * Contract for a source that exposes menu state as LiveData and can be dismissed.
 */
package app.home;

import androidx.lifecycle.LiveData;

public interface MenuNavigationStore {
    LiveData getMenuState();

    void dismiss();
}
