package app.usecase;

import app.usecase.GetQuoValueUseCase.RegistrationState;

import fb.l_2;

import gb.s_2;
import gb.t_2;

/**
 * Turns the repository's Boolean into a RegistrationState; a null Boolean is rejected.
 */
final class ToRegistrationState extends t_2 implements l_2 {
    public static final ToRegistrationState INSTANCE = new ToRegistrationState();

    ToRegistrationState() {
        super(1);
    }

    public final RegistrationState toRegistrationState(Boolean registered) {
        s_2.f(registered, "it");
        return new RegistrationState(registered.booleanValue());
    }

    @Override
    public Object invoke(Object o) {
        return toRegistrationState((Boolean) o);
    }
}
