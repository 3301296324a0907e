/*
 * Passes a mail address and an auth code to MailUpdateRepository.updateMailAddress. execute casts
 * the generic request to MailUpdateRequest, and createRequestSingle turns the repository's
 * completion into a Single of the shared EmptyResponseValue. Both request fields are checked for
 * null when the request is built.
 */
package app.usecase;

import io.reactivex.Single;

import app.value.AuthCode;
import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;
import app.model.NonRegisteredMailAddress;
import app.repository.MailUpdateRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MailUpdateUseCase extends ThreadedUseCase {

    /**
     * Both fields are required. Equality uses both, and the hash combines address then code with
     * multiplier 31.
     */
    public static final class MailUpdateRequest implements UseCase.RequestValues {
        private final AuthCode authCode;
        private final NonRegisteredMailAddress mailAddress;

        public MailUpdateRequest(NonRegisteredMailAddress nonRegisteredMailAddress, AuthCode authCode2) {
            Intrinsics.checkNotNullParameter(nonRegisteredMailAddress, "mailAddress");
            Intrinsics.checkNotNullParameter(authCode2, "authCode");
            this.mailAddress = nonRegisteredMailAddress;
            this.authCode = authCode2;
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
            if (!(obj instanceof MailUpdateRequest)) {
                return false;
            }
            MailUpdateRequest mailUpdateRequest = (MailUpdateRequest) obj;
            return Intrinsics.areEqual(this.mailAddress, mailUpdateRequest.mailAddress) && Intrinsics.areEqual(this.authCode, mailUpdateRequest.authCode);
        }

        @Override
        public int hashCode() {
            return (this.mailAddress.hashCode() * 31) + this.authCode.hashCode();
        }

        @Override
        public String toString() {
            return "Request(mailAddress=" + this.mailAddress + ", authCode=" + this.authCode + ")";
        }
    }

    private final MailUpdateRepository mailUpdateRepository;

    public MailUpdateUseCase(MailUpdateRepository mailUpdateRepository, ExecutionThreads executionThreads) {
        super(executionThreads);
        Intrinsics.checkNotNullParameter(mailUpdateRepository, "mailUpdateRepository");
        Intrinsics.checkNotNullParameter(executionThreads, "executionThreads");
        this.mailUpdateRepository = mailUpdateRepository;
    }

    private static final UseCase.EmptyResponseValue emptyResponse() {
        return UseCase.EmptyResponseValue.INSTANCE;
    }

    @Override
    public Single execute(UseCase.RequestValues requestValues) {
        // Any other RequestValues type throws ClassCastException. A null passes the cast and is
        // rejected by the null check below.
        return createRequestSingle((MailUpdateRequest) requestValues);
    }

    protected Single createRequestSingle(MailUpdateRequest mailUpdateRequest) {
        Intrinsics.checkNotNullParameter(mailUpdateRequest, "requestValue");
        // The empty response is emitted only if updateMailAddress completes; its error becomes the
        // Single's error.
        Single response = this.mailUpdateRepository.updateMailAddress(mailUpdateRequest.getMailAddress(), mailUpdateRequest.getAuthCode()).toSingle(() -> emptyResponse());
        Intrinsics.checkNotNullExpressionValue(response, "with(...)");
        return response;
    }
}
