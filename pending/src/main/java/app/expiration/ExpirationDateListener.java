package app.expiration;

public interface ExpirationDateListener {
    /**
     * Called once per fragment instance to inject the given fragment.
     */
    void onItemSelected(ExpirationDateFragment item);
}
