package app.expiration;

public interface ExpirationDateView2 {
    /**
     * Returns the current state of the expiration date view.
     */
    ga.a_2.b_2 getState();
    void dismiss();
}
