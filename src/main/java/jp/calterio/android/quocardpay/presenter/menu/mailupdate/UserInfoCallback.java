package jp.calterio.android.quocardpay.presenter.menu.mailupdate;

import fb.l_2;

import gb.s_2;

import ta.f0_2;

import app.usecase.GetUserInfoUseCase;

/**
 * Writes the user's email from the user info response into the given LiveData.
 */
final class UserInfoCallback extends gb.t_2 implements l_2 {
    final androidx.lifecycle.t_2 userEmail;

    UserInfoCallback(androidx.lifecycle.t_2 userEmail) {
        super(1);
        this.userEmail = userEmail;
    }

    public final void onValue(GetUserInfoUseCase.Response it) {
        s_2.f(it, "it");
        // Uses n, so the value may be posted from a background thread.
        userEmail.n(it.getUserInfo().getUser().getEmail());
    }

    @Override
    public Object invoke(Object p1) {
        onValue((GetUserInfoUseCase.Response) p1);
        return f0_2.a;
    }
}
