/*
 * Sends an auth code to a mail address. execute casts the generic request to
 * MailAddressAuthRequest and hands it to createRequestSingle. That method calls sendAuthCode on
 * MailAuthRepository and turns the completion into a Single of the shared EmptyResponseValue.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.ThreadedUseCase;
import app.core.UseCase;
import app.model.NonRegisteredMailAddress;
import app.repository.MailAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MailAddressAuthUseCase extends ThreadedUseCase {

    /**
     * Request carrying one required mail address, and equality and hash delegate to that address.
     */
    public static final class MailAddressAuthRequest implements UseCase.RequestValues {
        private final NonRegisteredMailAddress mailAddress;

        public MailAddressAuthRequest(NonRegisteredMailAddress nonRegisteredMailAddress) {
            Intrinsics.checkNotNullParameter(nonRegisteredMailAddress, "mailAddress");
            this.mailAddress = nonRegisteredMailAddress;
        }

        public final NonRegisteredMailAddress getMailAddress() {
            return this.mailAddress;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MailAddressAuthRequest)) {
                return false;
            }
            return Intrinsics.areEqual(this.mailAddress, ((MailAddressAuthRequest) obj).mailAddress);
        }

        @Override
        public int hashCode() {
            return this.mailAddress.hashCode();
        }

        @Override
        public String toString() {
            return "Request(mailAddress=" + this.mailAddress + ")";
        }
    }

    private final MailAuthRepository mailAuthRepository;

    public MailAddressAuthUseCase(MailAuthRepository mailAuthRepository, ExecutionThreads executionThreads) {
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
        // Any other RequestValues type throws ClassCastException here. A null passes the cast and
        // is rejected by the null check in createRequestSingle.
        return createRequestSingle((MailAddressAuthRequest) requestValues);
    }

    protected Single createRequestSingle(MailAddressAuthRequest mailAddressAuthRequest) {
        Intrinsics.checkNotNullParameter(mailAddressAuthRequest, "requestValue");
        // Only a successful completion yields the empty response; a failure from sendAuthCode
        // becomes the Single's error.
        Single response = this.mailAuthRepository.sendAuthCode(mailAddressAuthRequest.getMailAddress()).toSingle(() -> emptyResponse());
        Intrinsics.checkNotNullExpressionValue(response, "toSingle(...)");
        return response;
    }
}
