package app.rx.completable;

/**
 * A shared completable that completes right away.
 */
public final class EmptyCompletable extends g7.b_2 {

    /**
     * The private constructor below keeps this the only instance, so reuse it.
     */
    public static final g7.b_2 INSTANCE = new EmptyCompletable();

    private EmptyCompletable() { }

    @Override
    public void g(g7.c_2 observer) {
        m7.c_2.b(observer);
    }

}
