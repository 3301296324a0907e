package base;

import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeActivity;

/**
 * The injector AttributeActivityBase casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface ActivityComponent {
    void injectAttributeActivity(AttributeActivity attributeActivity);
}
