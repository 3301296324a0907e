package app.log;

import timber.log.Timber;

/**
 * The app's debug log: lines go to Timber, whose tree aa.Log plants at start.
 */
public final class AppLog {
    public static final Logger logger = new Logger();

    private AppLog() {
    }

    public static final class Logger {
        /**
         * Private, so AppLog.logger is the only instance.
         */
        private Logger() {
        }

        public final void log(String message) {
            Timber.Forest.d(message);
        }
    }
}
