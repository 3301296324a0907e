/*
 * Callback for the user info use case that writes the account's mail address string into the
 * LiveData it was given; MailUpdateViewModel passes its userEmail field to it.
 */
package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.usecase.GetUserInfoUseCase;

final class UserInfoCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    final androidx.lifecycle.MutableLiveData userEmail;

    UserInfoCallback(androidx.lifecycle.MutableLiveData userEmail) {
        super(1);
        this.userEmail = userEmail;
    }

    public final void onValue(GetUserInfoUseCase.UserInfoResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses postValue, so the value may be posted from a background thread.
        userEmail.postValue(it.getUserInfo().getMailAddress().getValue());
    }

    @Override
    public Object invoke(Object p1) {
        // Unchecked cast: an argument of any other type throws ClassCastException.
        onValue((GetUserInfoUseCase.UserInfoResponse) p1);
        return Unit.INSTANCE;
    }
}
