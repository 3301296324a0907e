package app.chargedetail;

/**
 * Resolves the view model key by passing the class name through f7.b_2.c.
 */
public abstract class ViewModelKeyResolver implements g8.a_2 {

    public static String viewModelKey() {
        return (String) f7.b_2.c(ViewModelKeys.viewModelClassName());
    }
}
