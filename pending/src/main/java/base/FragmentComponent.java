package base;

import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeFragment;

/**
 * The injector AttributeFragmentBase casts its component to; app.di.DaggerAppComponent implements it.
 */
public interface FragmentComponent {
    void injectAttributeFragment(AttributeFragment attributeFragment);
}
