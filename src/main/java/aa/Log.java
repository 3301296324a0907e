package aa;

import android.app.Application;

import timber.log.Timber;

/**
 * The app's logger. init plants the tree that the app's Timber calls write to, once per process.
 */
public final class Log {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void init(Application application) {
            // The tree count check makes repeated init calls plant only one debug tree.
            if (Timber.treeCount() == 0) {
                Timber.plant(new Timber.DebugTree());
            }
        }
    }
}
