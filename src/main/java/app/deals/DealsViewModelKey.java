package app.deals;

/**
 * Key built from the view model class name.
 */
public abstract class DealsViewModelKey implements g8.a_2 {
    public static String getViewModelKey() {
        return (String) f7.b_2.c(DealsViewModelClass.getClassName());
    }
}
