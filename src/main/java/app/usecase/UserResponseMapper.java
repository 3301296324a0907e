/*
 * Function object that wraps a UserInfo into a UserInfoResponse; GetUserInfoUseCase reuses its
 * single INSTANCE in every chain, and invoke casts its argument before passing it to toResponse.
 */
package app.usecase;

import app.model.UserInfo;
import app.usecase.GetUserInfoUseCase.UserInfoResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserResponseMapper extends Lambda implements Function1 {
    public static final UserResponseMapper INSTANCE = new UserResponseMapper();

    UserResponseMapper() {
        super(1);
    }

    public final UserInfoResponse toResponse(UserInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new UserInfoResponse(it);
    }

    @Override
    public Object invoke(Object obj) {
        return toResponse((UserInfo) obj);
    }
}
