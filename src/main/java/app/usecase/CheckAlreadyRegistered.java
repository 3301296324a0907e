/*
 * Asks the user repository whether registration already happened and wraps the emitted boolean in
 * a Response. No request is needed, so the class overrides the base class's buildUseCaseSingle
 * hook rather than taking request values.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.SingleUseCase;
import app.core.UseCase.ResponseValue;

import app.repository.UserRepository;

public final class CheckAlreadyRegistered extends SingleUseCase<CheckAlreadyRegistered.Response> {
    private final UserRepository userRepository;


    public CheckAlreadyRegistered(UserRepository userRepository,
                                  ExecutionThreads executionThreads) {
        super(executionThreads);

        this.userRepository = userRepository;
    }

    @Override
    protected Single<Response> buildUseCaseSingle() {
        // map turns the emitted boolean into a Response, and an error from isRegistered reaches
        // the subscriber unmapped.
        Single<Response> ret = userRepository.isRegistered()
                .map(it -> new Response(it));
        return ret;
    }



    public static final class Response implements ResponseValue {
        private final boolean alreadyRegistered;

        public Response(boolean alreadyRegistered) {
            this.alreadyRegistered = alreadyRegistered;
        }

        public boolean isAlreadyRegistered() {
            return alreadyRegistered;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Response)) return false;
            Response response = (Response) o;
            return alreadyRegistered == response.alreadyRegistered;

        }

        @Override
        public int hashCode() {
            // The hash is 1 for true and 0 for false, so Responses that are equal under equals
            // always share a hash.
            int hash = alreadyRegistered ? 1 : 0;

            return hash;

        }

        @Override
        public String toString() {
            return "Response(alreadyRegistered=" + alreadyRegistered + ")";
        }
    }
}
