/*
 * Converts the Boolean emitted by UserRepository.isRegistered into a RegistrationState.
 * GetQuoValueUseCase maps through INSTANCE before zipping the flag with the lookup result, and a
 * null Boolean is rejected.
 */
package app.usecase;

import app.usecase.GetQuoValueUseCase.RegistrationState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ToRegistrationState extends Lambda implements Function1 {
    public static final ToRegistrationState INSTANCE = new ToRegistrationState();

    ToRegistrationState() {
        super(1);
    }

    public final RegistrationState toRegistrationState(Boolean registered) {
        Intrinsics.checkNotNullParameter(registered, "it");
        return new RegistrationState(registered.booleanValue());
    }

    @Override
    public Object invoke(Object o) {
        return toRegistrationState((Boolean) o);
    }
}
