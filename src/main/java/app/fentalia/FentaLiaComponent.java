/*
 * Contract for supplying dependencies to a given FentaLiaFragment through one inject call.
 */
package app.fentalia;

import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaFragment;

public interface FentaLiaComponent {
    void inject(FentaLiaFragment fentaLiaFragment);
}
