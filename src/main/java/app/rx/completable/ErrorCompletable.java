package app.rx.completable;

/**
 * Signals the given error to each observer.
 */
public final class ErrorCompletable extends g7.b_2 {

    final Throwable error;

    /**
     * Stored once, so every subscriber receives this same Throwable instance.
     */
    public ErrorCompletable(Throwable throwable) {
        this.error = throwable;
    }

    @Override
    protected void g(g7.c_2 observer) {
        m7.c_2.h(error, observer);

    }
}
