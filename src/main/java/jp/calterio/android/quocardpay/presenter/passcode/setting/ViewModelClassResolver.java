package jp.calterio.android.quocardpay.presenter.passcode.setting;

public abstract class ViewModelClassResolver implements dagger.internal.Factory {
    public static String resolveViewModelClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelClassNames.getViewModelClassName());
    }
}
