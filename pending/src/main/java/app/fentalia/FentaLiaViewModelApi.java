package app.fentalia;

/**
 * The state is exposed to the screen, and refresh asks for it to be reloaded.
 */
public interface FentaLiaViewModelApi {
    ga.a_2.a_3 getState();

    void refresh();
}
