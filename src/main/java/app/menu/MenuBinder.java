/*
 * Contract for objects that attach themselves to a given MenuActivity.
 */
package app.menu;

import jp.calterio.android.quocardpay.presenter.menu.MenuActivity;

public interface MenuBinder {
    void bindMenu(MenuActivity menu);
}
