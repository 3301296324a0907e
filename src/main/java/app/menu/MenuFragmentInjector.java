package app.menu;

import jp.calterio.android.quocardpay.presenter.menu.MenuHiltFragment;

/**
 * Implemented by the fragment component; injects the menu screens that extend MenuHiltFragment.
 */
public interface MenuFragmentInjector {
    /**
     * Called with the fragment itself. Its injected fields are set when this returns.
     */
    void injectMenuFragment(MenuHiltFragment fragment);
}
