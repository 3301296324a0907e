/*
 * Passes a NonRegisteredMailAddress to the mail update repository and emits the empty response
 * once the update completes. The Request carries the address. executeUseCase reads it, starts the
 * update and converts completion into a Single, in the same way SubmitAcceptance handles its
 * repository call.
 */
package app.usecase;

import io.reactivex.Single;

import app.core.ExecutionThreads;
import app.core.RequestSingleUseCase;
import app.core.UseCase;
import app.core.UseCase.EmptyResponseValue;

import app.model.NonRegisteredMailAddress;

import app.repository.MailUpdateRepository;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateMailAddress extends RequestSingleUseCase<UpdateMailAddress.Request, EmptyResponseValue> {
    private final MailUpdateRepository mailUpdateRepository;



    public UpdateMailAddress(MailUpdateRepository mailUpdateRepository,
                             ExecutionThreads executionThreads) {
        super(executionThreads);

        this.mailUpdateRepository = mailUpdateRepository;
    }

    @Override
    protected Single<EmptyResponseValue> executeUseCase(Request requestValue) {
        // Completion maps to EmptyResponseValue.INSTANCE through successResult. A failed update
        // surfaces as the Single's error, and no response value is produced.
        Single<EmptyResponseValue> ret = mailUpdateRepository.updateMailAddress(requestValue.getMailAddress())
                .toSingle(() ->
                        UpdateMailAddress.successResult());
        return ret;
    }



    /**
     * Returns the one shared instance, so every successful run emits the same object.
     */
    private static EmptyResponseValue successResult() {
        return EmptyResponseValue.INSTANCE;
    }


    public static final class Request implements UseCase.RequestValues {
        private final NonRegisteredMailAddress mailAddress;
        public Request(NonRegisteredMailAddress mailAddress) {
            this.mailAddress = mailAddress;
        }

        public NonRegisteredMailAddress getMailAddress() {
            return this.mailAddress;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof Request)) {
                return false;
            } else {
                Request other = (Request) o;
                // Equality rests only on the mail address, compared with areEqual.
                if (!Intrinsics.areEqual(this.mailAddress, other.mailAddress)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            return this.mailAddress.hashCode();
        }

        public String toString() {
            // The string form shows the address as its own toString renders it.
            return "Request(mailAddress=" + this.mailAddress + ")";
        }
    }
}
