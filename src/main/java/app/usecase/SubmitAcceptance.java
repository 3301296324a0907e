/*
 * Sends the user's Acceptance to the user repository and reports success with the empty response
 * once the repository's operation completes. executeUseCase unwraps the Request, calls
 * submitAcceptance and turns its completion into a Single. Request holds the Acceptance with
 * field-based equality, hash and string form.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.RequestSingleUseCase;
import app.core.UseCase;
import app.core.UseCase.EmptyResponseValue;

import app.model.Acceptance;

import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitAcceptance extends RequestSingleUseCase<SubmitAcceptance.Request, EmptyResponseValue> {
    private final UserRepository userRepository;



    public SubmitAcceptance(UserRepository userRepository,
                            ExecutionThreads executionThreads) {
        super(executionThreads);

        this.userRepository = userRepository;
    }

    @Override
    protected Single<EmptyResponseValue> executeUseCase(Request requestValue) {
        // toSingle emits the supplier's value only on completion. An error from submitAcceptance
        // reaches the subscriber instead, and the supplier is never called.
        Single<EmptyResponseValue> ret = userRepository.submitAcceptance(
                requestValue.getAcceptance())
                .toSingle(() -> successResult());
        return ret;
    }


    /**
     * Supplies the shared empty response; because the method is static, the lambda above captures
     * no instance.
     */
    private static EmptyResponseValue successResult() {
        return EmptyResponseValue.INSTANCE;
    }

    public static final class Request implements UseCase.RequestValues {
        private final Acceptance acceptance;

        public Request(Acceptance acceptance) {
            this.acceptance = acceptance;
        }

        public Acceptance getAcceptance() {
            return this.acceptance;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Request)) {
                return false;
            } else {
                Request other = (Request)o;
                if (!Intrinsics.areEqual(this.acceptance, other.acceptance)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // The hash comes from the acceptance alone, which keeps it consistent with equals
            // since equals compares only that field.
            return this.acceptance.hashCode();
        }

        public String toString() {
            return "Request(acceptance=" + this.acceptance + ")";
        }
    }
}
