package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;
import dagger.internal.LazyClassKeyMap;

import jp.calterio.android.quocardpay.BelletixPayApplication;

import app.core.SystemDateProvider;
import app.notify.ContextStringProvider;
import app.passcode.PassCodeChangeHandler;
import app.passcode.PassCodeRegistrationListener;
import app.settings.AppSettings;
import app.settings.AppSettingsStore;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmActivityInjector;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmFragment;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmFragmentInjector;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmViewModel;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationActivity;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationFragment;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationViewModel;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingActivity;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingActivityInjector;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingFragment;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingFragmentFieldInjector;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingFragmentInjector;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingViewModel;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockActivity;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockActivityInjector;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockFragment;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockFragmentInjector;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockViewModel;

/**
 * The application's component, written by hand in place of Dagger's output: it creates the objects the
 * program uses with plain constructor calls. HiltBaseApplication builds it through builder().
 * <p>
 * Hilt's runtime reaches the components below through their entry points: ActivityRetainedComponentManager asks
 * this component for the retained component's builder, ActivityComponentManager asks the retained component for
 * the activity component's, FragmentComponentManager asks the activity component for the fragment component's,
 * and HiltViewModelFactory builds a view model component for each view model it creates.
 * <p>
 * A screen joins in three places: its activity or fragment injector (the interface its Hilt base casts the
 * component to) is implemented by ActivityCImpl or FragmentCImpl, which sets the screen's injected members; its
 * view model's class name goes into viewModelKeys(); and ViewModelCImpl.viewModelProviders() creates it.
 */
public final class DaggerAppComponent extends ServiceBase {
    private final ApplicationContextModule applicationContextModule;

    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    @Override
    public void inject(BelletixPayApplication belletixPayApplication) {
        // The application has no injected fields.
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No module binds the flag, so fragments keep Hilt's default getContext() behaviour.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(this);
    }

    /**
     * Class names of the view models that HiltViewModelFactory creates through ViewModelCImpl; any other view
     * model class goes to the screen's default factory.
     */
    Map<Class<?>, Boolean> viewModelKeys() {
        Map<String, Boolean> keys = new HashMap<>();
        passCodeViewModelKeys(keys);
        return LazyClassKeyMap.of(keys);
    }

    // --- Step 7: the pass code screens -------------------------------------------------------------------------

    private volatile AppSettings appSettings;

    /** One settings store for the whole app. */
    AppSettings appSettings() {
        if (appSettings == null) {
            synchronized (this) {
                if (appSettings == null) {
                    appSettings = new AppSettingsStore(context());
                }
            }
        }
        return appSettings;
    }

    void passCodeViewModelKeys(Map<String, Boolean> keys) {
        keys.put(PassCodeUnlockViewModel.class.getName(), true);
        keys.put(PassCodeConfirmViewModel.class.getName(), true);
        keys.put(PassCodeRegistrationViewModel.class.getName(), true);
        keys.put(PassCodeSettingViewModel.class.getName(), true);
    }

    void passCodeViewModelProviders(Map<String, Provider<ViewModel>> providers) {
        providers.put(PassCodeUnlockViewModel.class.getName(),
                () -> new PassCodeUnlockViewModel(appSettings(), new SystemDateProvider()));
        providers.put(PassCodeConfirmViewModel.class.getName(), PassCodeConfirmViewModel::new);
        providers.put(PassCodeRegistrationViewModel.class.getName(), PassCodeRegistrationViewModel::new);
        providers.put(PassCodeSettingViewModel.class.getName(),
                () -> new PassCodeSettingViewModel(new ContextStringProvider(context()), appSettings()));
    }

    // ------------------------------------------------------------------------------------------------------------

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public DaggerAppComponent build() {
            if (applicationContextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(applicationContextModule);
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final DaggerAppComponent singletonC;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(DaggerAppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkState(savedStateHandleHolder != null, SavedStateHandleHolder.class.getCanonicalName() + " must be set");
            return new ActivityRetainedCImpl(singletonC, savedStateHandleHolder);
        }
    }

    /**
     * Lives as long as the activity's view model store: one per activity across configuration changes.
     */
    private static final class ActivityRetainedCImpl extends FragmentComponentBase {
        private final DaggerAppComponent singletonC;
        private final SavedStateHandleHolder savedStateHandleHolder;
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedCImpl(DaggerAppComponent singletonC, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonC = singletonC;
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonC, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // ActivityRetainedComponentManager casts this to RetainedLifecycleImpl when the activity is finished.
            return lifecycle;
        }
    }

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final DaggerAppComponent singletonC;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        ActivityCBuilder(DaggerAppComponent singletonC, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkState(activity != null, Activity.class.getCanonicalName() + " must be set");
            return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
        }
    }

    /**
     * The activity component. Each activity's Hilt base casts it to the activity's injector and calls it once,
     * when the activity's context becomes available.
     */
    private static final class ActivityCImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
            PassCodeUnlockActivityInjector, PassCodeConfirmActivityInjector, PassCodeRegistrationListener,
            PassCodeSettingActivityInjector {
        private final DaggerAppComponent singletonC;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final Activity activity;

        ActivityCImpl(DaggerAppComponent singletonC, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonC.viewModelKeys(),
                    new ViewModelCBuilder(singletonC, activityRetainedCImpl));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonC, activityRetainedCImpl, this);
        }

        // Step 7: the pass code activities inject nothing themselves; their fragments do.
        @Override
        public void inject(PassCodeUnlockActivity activity) {
        }

        @Override
        public void inject(PassCodeConfirmActivity activity) {
        }

        @Override
        public void onRegistered(PassCodeRegistrationActivity activity) {
        }

        @Override
        public void inject(PassCodeSettingActivity activity) {
        }
    }

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final DaggerAppComponent singletonC;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        FragmentCBuilder(DaggerAppComponent singletonC, ActivityRetainedCImpl activityRetainedCImpl,
                         ActivityCImpl activityCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkState(fragment != null, Fragment.class.getCanonicalName() + " must be set");
            return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * The fragment component. Each fragment's Hilt base casts it to the fragment's injector and calls it once, on
     * attach.
     */
    private static final class FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            GeneratedComponent,
            PassCodeUnlockFragmentInjector, PassCodeConfirmFragmentInjector, PassCodeChangeHandler,
            PassCodeSettingFragmentInjector {
        private final DaggerAppComponent singletonC;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final Fragment fragment;

        FragmentCImpl(DaggerAppComponent singletonC, ActivityRetainedCImpl activityRetainedCImpl,
                      ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        // Step 7: the pass code fragments get the settings.
        @Override
        public void inject(PassCodeUnlockFragment fragment) {
            fragment.appPrefAccessor = singletonC.appSettings();
        }

        @Override
        public void inject(PassCodeConfirmFragment fragment) {
            fragment.appPrefAccessor = singletonC.appSettings();
        }

        @Override
        public void onPassCodeChanged(PassCodeRegistrationFragment fragment) {
        }

        @Override
        public void inject(PassCodeSettingFragment fragment) {
            PassCodeSettingFragmentFieldInjector.injectAppPrefAccessor(fragment, singletonC.appSettings());
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final DaggerAppComponent singletonC;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(DaggerAppComponent singletonC, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkState(savedStateHandle != null, SavedStateHandle.class.getCanonicalName() + " must be set");
            Preconditions.checkState(viewModelLifecycle != null, ViewModelLifecycle.class.getCanonicalName() + " must be set");
            return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Built by HiltViewModelFactory for each view model it creates; the view model gets the graph's objects and
     * its own SavedStateHandle.
     */
    private static final class ViewModelCImpl extends ViewModelBase {
        private final DaggerAppComponent singletonC;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SavedStateHandle savedStateHandle;
        private final ViewModelLifecycle viewModelLifecycle;

        ViewModelCImpl(DaggerAppComponent singletonC, ActivityRetainedCImpl activityRetainedCImpl,
                       SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.savedStateHandle = savedStateHandle;
            this.viewModelLifecycle = viewModelLifecycle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return LazyClassKeyMap.of(viewModelProviders());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model takes assisted arguments.
            return Collections.emptyMap();
        }

        /**
         * One provider per view model, keyed by the view model's class name as in viewModelKeys().
         */
        private Map<String, Provider<ViewModel>> viewModelProviders() {
            Map<String, Provider<ViewModel>> providers = new HashMap<>();
            singletonC.passCodeViewModelProviders(providers);
            return providers;
        }
    }

    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final DaggerAppComponent singletonC;
        private Service service;

        ServiceCBuilder(DaggerAppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkState(service != null, Service.class.getCanonicalName() + " must be set");
            return new ServiceCImpl(singletonC, service);
        }
    }

    /**
     * The service component; the app has no service that injects itself.
     */
    private static final class ServiceCImpl extends ScreenBase {
        private final DaggerAppComponent singletonC;
        private final Service service;

        ServiceCImpl(DaggerAppComponent singletonC, Service service) {
            this.singletonC = singletonC;
            this.service = service;
        }
    }
}
