package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import jp.calterio.android.quocardpay.BelletixPayApplication;

/**
 * The application's component, written by hand in place of Dagger's output: it creates the objects the
 * program uses with plain constructor calls. HiltBaseApplication builds it through builder().
 */
public final class DaggerAppComponent implements BelletixPayInjector {
    private final ApplicationContextModule applicationContextModule;

    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BelletixPayApplication belletixPayApplication) {
        // The application has no injected fields.
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            return this;
        }

        public DaggerAppComponent build() {
            if (applicationContextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(applicationContextModule);
        }
    }
}
