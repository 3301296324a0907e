package app.error;

import app.auth.ApiException;
import app.model.AppException;
import app.request.RequestException;
import app.runtime.Checks;
import app.settings.SettingsException;

/**
 * Category tag attached to an error.
 */
public interface ErrorLabel {
    public static final LabelFactory factory = LabelFactory.instance;

    public static final class LabelFactory {
        static final LabelFactory instance = new LabelFactory();

        private LabelFactory() {
        }

        /**
         * Only the four carrier exception types yield a label; any other throwable gives null, as
         * does a carrier whose label is null.
         */
        public final ErrorLabel toLabel(Throwable error) {
            Checks.checkParameterNotNull(error, "error");
            ErrorCarrier it = error instanceof RequestException ? (RequestException) error : error instanceof ApiException ? (ApiException) error : error instanceof SettingsException ? (SettingsException) error : error instanceof AppException ? (AppException) error : null;
            return it == null ? null : it.getLabel();
        }
    }
}
