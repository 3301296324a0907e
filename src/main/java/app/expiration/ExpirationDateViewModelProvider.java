package app.expiration;

public abstract class ExpirationDateViewModelProvider implements g8.a_2 {
    public static String getViewModel() {
        // Passes the class name through the f7.b_2 check before returning it.
        return (String) f7.b_2.c(ExpirationDateViewModelName.getViewModelClassName());
    }
}
