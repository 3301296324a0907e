/*
 * Registers a mail address using an auth code and an acceptance value. execute casts the request
 * to MailAuthRequest. createRequestSingle forwards the request's three fields to
 * MailAuthRepository.registerMailAddress and converts the completion into a Single of the shared
 * EmptyResponseValue. All three fields are checked for null when the request is built, so the
 * repository never receives null from here.
 */
package app.usecase;

import io.reactivex.Single;

import app.value.AuthCode;
import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;
import app.model.Acceptance;
import app.model.NonRegisteredMailAddress;
import app.repository.MailAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MailAuthUseCase extends ThreadedUseCase {

    /**
     * Immutable request. equals compares all three fields, and hashCode folds them with multiplier
     * 31 in the order address, code, acceptance.
     */
    public static final class MailAuthRequest implements UseCase.RequestValues {
        private final Acceptance acceptance;
        private final AuthCode authCode;
        private final NonRegisteredMailAddress mailAddress;

        public MailAuthRequest(NonRegisteredMailAddress nonRegisteredMailAddress, AuthCode authCode2, Acceptance acceptance2) {
            Intrinsics.checkNotNullParameter(nonRegisteredMailAddress, "mailAddress");
            Intrinsics.checkNotNullParameter(authCode2, "authCode");
            Intrinsics.checkNotNullParameter(acceptance2, "acceptance");
            this.mailAddress = nonRegisteredMailAddress;
            this.authCode = authCode2;
            this.acceptance = acceptance2;
        }

        public final Acceptance getAcceptance() {
            return this.acceptance;
        }

        public final AuthCode getAuthCode() {
            return this.authCode;
        }

        public final NonRegisteredMailAddress getMailAddress() {
            return this.mailAddress;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MailAuthRequest)) {
                return false;
            }
            MailAuthRequest mailAuthRequest = (MailAuthRequest) obj;
            return Intrinsics.areEqual(this.mailAddress, mailAuthRequest.mailAddress) && Intrinsics.areEqual(this.authCode, mailAuthRequest.authCode) && Intrinsics.areEqual(this.acceptance, mailAuthRequest.acceptance);
        }

        @Override
        public int hashCode() {
            return (((this.mailAddress.hashCode() * 31) + this.authCode.hashCode()) * 31) + this.acceptance.hashCode();
        }

        @Override
        public String toString() {
            return "Request(mailAddress=" + this.mailAddress + ", authCode=" + this.authCode + ", acceptance=" + this.acceptance + ")";
        }
    }

    private final MailAuthRepository mailAuthRepository;

    public MailAuthUseCase(MailAuthRepository mailAuthRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(mailAuthRepository, "mailAuthRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.mailAuthRepository = mailAuthRepository;
    }

    private static final UseCase.EmptyResponseValue emptyResponse() {
        return UseCase.EmptyResponseValue.INSTANCE;
    }

    @Override
    public Single execute(UseCase.RequestValues requestValues) {
        // Any other RequestValues type throws ClassCastException. A null passes the cast and is
        // rejected by the null check in createRequestSingle.
        return createRequestSingle((MailAuthRequest) requestValues);
    }

    protected Single createRequestSingle(MailAuthRequest mailAuthRequest) {
        Intrinsics.checkNotNullParameter(mailAuthRequest, "requestValue");
        // Arguments follow the repository's order: address, auth code, acceptance. The empty
        // response is emitted only on completion, and errors pass through.
        Single response = this.mailAuthRepository.registerMailAddress(mailAuthRequest.getMailAddress(), mailAuthRequest.getAuthCode(), mailAuthRequest.getAcceptance()).toSingle(() -> emptyResponse());
        Intrinsics.checkNotNullExpressionValue(response, "with(...)");
        return response;
    }
}
