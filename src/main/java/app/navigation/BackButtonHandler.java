package app.navigation;

/**
 * Takes the back button of a screen's own toolbar (create_user_toolbar).
 */
public interface BackButtonHandler {
    /**
     * Called when the toolbar's back button is tapped. The screen decides where it leads.
     */
    void onBackClick();
}
