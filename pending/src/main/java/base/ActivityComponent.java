package base;

import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeActivity;

/**
 * Injects the campaign attribute activity; AttributeActivityBase casts its generated component to
 * this type.
 */
public interface ActivityComponent {
    void injectAttributeActivity(AttributeActivity attributeActivity);
}
