package jp.calterio.android.quocardpay.presenter.passcode.setting;

public abstract class ViewModelClassResolver implements g8.a_2 {
    public static String resolveViewModelClassName() {
        return (String) f7.b_2.c(ViewModelClassNames.getViewModelClassName());
    }
}
