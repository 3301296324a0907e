/*
 * Contract through which a FentaLiaActivity instance is handed to an implementer.
 */
package app.fentalia;

import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaActivity;

public interface FentaLiaActivityListener {
    void bindActivity(FentaLiaActivity fentaLiaActivity);
}
