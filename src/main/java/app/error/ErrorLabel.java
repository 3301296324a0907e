/*
 * Marks error categories, and provides a factory that reads the label off exceptions that carry
 * one.
 */
package app.error;

import app.auth.ApiException;
import app.model.AppException;
import app.belletix.api.SyoriException;
import kotlin.jvm.internal.Intrinsics;
import app.settings.CryptoException;

public interface ErrorLabel {
    public static final LabelFactory factory = LabelFactory.instance;

    public static final class LabelFactory {
        static final LabelFactory instance = new LabelFactory();

        private LabelFactory() {
        }

        public final ErrorLabel toLabel(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // Checks SyoriException, ApiException, CryptoException and AppException in that order,
            // each as an ErrorCarrier. Any other Throwable gives null, and a carrier's null label
            // is returned unchanged.
            ErrorCarrier it = error instanceof SyoriException ? (SyoriException) error : error instanceof ApiException ? (ApiException) error : error instanceof CryptoException ? (CryptoException) error : error instanceof AppException ? (AppException) error : null;
            return it == null ? null : it.getLabel();
        }
    }
}
