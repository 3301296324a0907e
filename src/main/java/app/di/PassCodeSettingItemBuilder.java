/*
 * Chainable setter contract for a pass-code setting list item; each method returns the builder for
 * further calls.
 */
package app.di;

import android.view.View;

import app.model.PassCodeSetting;

public interface PassCodeSettingItemBuilder {
    PassCodeSettingItemBuilder onClickItem(View.OnClickListener onClickItem);

    PassCodeSettingItemBuilder passCodeSetting(PassCodeSetting passCodeSetting);

    PassCodeSettingItemBuilder summary(CharSequence summary);
}
