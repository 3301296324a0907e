/*
 * Chainable setter contract for a pass-code setting switch row; every method returns the builder
 * so calls can be chained.
 */
package app.di;

import android.view.View;

import app.model.PassCodeSetting;

public interface PassCodeSettingSwitchItemBuilder {
    PassCodeSettingSwitchItemBuilder onClickItem(View.OnClickListener onClickItem);

    PassCodeSettingSwitchItemBuilder passCodeSetting(PassCodeSetting passCodeSetting);

    PassCodeSettingSwitchItemBuilder summary(CharSequence summary);
}
