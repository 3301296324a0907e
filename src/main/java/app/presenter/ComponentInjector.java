/*
 * Injection entry point that BaseHiltFragment casts its generated component to.
 */
package app.presenter;

public interface ComponentInjector {
    void inject(DeleteUserFragment target);
}
