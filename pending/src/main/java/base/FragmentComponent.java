package base;

import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeFragment;

/**
 * Injects the campaign attribute fragment; AttributeFragmentBase casts its generated component to
 * this type.
 */
public interface FragmentComponent {
    void injectAttributeFragment(AttributeFragment attributeFragment);
}
