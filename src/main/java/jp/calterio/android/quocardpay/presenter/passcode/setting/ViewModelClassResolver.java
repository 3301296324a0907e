/*
 * Returns the setting ViewModel's class name after a non-null check, which would throw if the
 * provided value were null.
 */
package jp.calterio.android.quocardpay.presenter.passcode.setting;

public abstract class ViewModelClassResolver implements dagger.internal.Factory {
    public static String resolveViewModelClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
