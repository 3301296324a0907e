package app.usecase;

import fb.l_2;

import gb.s_2;
import gb.t_2;

import java.util.List;

import app.usecase.GetDealsUseCase.GetDealsResponse;

/**
 * Wraps the fetched deals list in a response; a null list is rejected.
 */
final class ToDealsResponse extends t_2 implements l_2 {
    public static final ToDealsResponse INSTANCE = new ToDealsResponse();

    ToDealsResponse() {
        super(1);
    }

    public final GetDealsResponse toDealsResponse(List list) {
        s_2.f(list, "it");
        return new GetDealsResponse(list);
    }

    @Override
    public Object invoke(Object o) {
        return toDealsResponse((List) o);
    }
}
