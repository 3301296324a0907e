/*
 * Pairs a Throwable with an optional ErrorLabel, so handlers such as ErrorReporter can branch on
 * the label and still keep the original exception. factory.create derives the label from the
 * Throwable. The constructor lets callers set the label directly, including null.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorInfo {
    /**
     * Shared factory; create classifies the Throwable through ErrorLabel.factory.
     */
    public static final ErrorInfoFactory factory = new ErrorInfoFactory(null);
    private final ErrorLabel label;
    private final Throwable throwable;

    public static final class ErrorInfoFactory {
        public ErrorInfoFactory(DefaultConstructorMarker marker) {
            this();
        }

        private ErrorInfoFactory() {
        }

        public final ErrorInfo create(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            return new ErrorInfo(ErrorLabel.factory.toLabel(error), error);
        }
    }

    /**
     * The throwable must be non-null; the label may be null.
     */
    public ErrorInfo(ErrorLabel lbl, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.label = lbl;
        this.throwable = throwable;
    }

    public final ErrorLabel getLabel() {
        return this.label;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo)) {
            return false;
        }
        // Two ErrorInfo objects are equal only when both their labels and their throwables are
        // equal under equals.
        if (!Intrinsics.areEqual(this.label, ((ErrorInfo) other).label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.throwable, ((ErrorInfo) other).throwable)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ErrorLabel errorLabel = this.label;
        // A null label adds 0. Example: a null label with a throwable hash of 7 gives 0 * 31 + 7 =
        // 7.
        return ((errorLabel == null ? 0 : errorLabel.hashCode()) * 31) + this.throwable.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorInfo(lbl=" + this.label + ", " + "throwable=" + this.throwable + ")";
    }
}
