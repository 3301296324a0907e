/*
 * Builds the whole app's object graph with plain constructor calls. App-wide objects sit in
 * Provider fields made through singleton: each is created on its first get and reused after that.
 * Use cases and small helpers are built anew on every call. The nested builder and component
 * classes form Hilt's chain (retained, activity, fragment, view model, service). Each of them
 * keeps this component as singletonC and reaches shared objects only through it. View models are
 * matched by class name: viewModelKeys lists the names, and ViewModelCImpl maps the same names to
 * providers.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;

import app.analytics.AnalyticsWrapper;
import app.api.request.CampaignApiImpl;
import app.api.request.CampaignDataStore;
import app.api.request.CampaignUserAttrApiImpl;
import app.api.request.CampaignUserDataStore;
import app.api.request.CardApi;
import app.api.request.CardApiImpl;
import app.api.request.CardLookupApi;
import app.api.request.CardLookupApiImpl;
import app.api.request.DealDataStore;
import app.api.request.DealHistoryApiImpl;
import app.api.request.DeviceIdProvider;
import app.api.request.DeviceIdProviderImpl;
import app.api.request.MailAuthApi;
import app.api.request.MailAuthApiImpl;
import app.api.request.MailWalletApi;
import app.api.request.MailWalletApiImpl;
import app.api.request.NotificationApi;
import app.api.request.NotificationApiImpl;
import app.api.request.PassWordProvider;
import app.api.request.PrefWalletIdProvider;
import app.api.request.ProfileApiImpl;
import app.api.request.PushTokenProvider;
import app.api.request.RedeemApiImpl;
import app.api.request.RemoteConfigApi;
import app.api.request.RemoteConfigApiImpl;
import app.api.request.TokenApi;
import app.api.request.ValueCodeDataStore;
import app.api.request.WalletCodeApiImpl;
import app.api.request.WalletDataStore;
import app.api.request.WalletProvider;
import app.api.request.WalletProviderImpl;
import app.api.request.AuthApiImpl;
import app.auth.AuthApi;
import app.belletix.api.PiApi;
import app.core.AlwaysEnabledCondition;
import app.core.BuildVersionProvider;
import app.core.CalendarProvider;
import app.core.CrashReporter;
import app.core.CrashlyticsReporter;
import app.core.DateProvider;
import app.core.DefaultExecutionThreads;
import app.core.ExecutionThreads;
import app.core.SystemDateProvider;
import app.core.TokyoCalendarProvider;
import app.device.CheckAllowedDevice;
import app.error.NetworkStateChecker;
import app.keystore.CheckResetKeyStoreKey;
import app.menu.MenuFragmentInjector;
import app.network.ApiServiceModule;
import app.network.NetworkCheckerModule;
import app.network.PiApiModule;
import app.network.PiRepositoryModule;
import app.notify.ContextStringProvider;
import app.notify.NotificationPermissionHelper;
import app.notify.StringProvider;
import app.repository.CachedTokenRepository;
import app.repository.CampaignRepository;
import app.repository.CampaignUserRepository;
import app.repository.MailAuthRepository;
import app.repository.MailUpdateRepository;
import app.repository.NotificationStatusProvider;
import app.repository.OneTimeCodeRepository;
import app.repository.QuoValueRepository;
import app.repository.QuoValueLookupRepository;
import app.repository.RemoteConfigRepository;
import app.repository.TokenRepository;
import app.repository.TopicRepository;
import app.repository.UsageHistoryRepository;
import app.repository.UserRepository;
import app.settings.AppSettings;
import app.settings.AppSettingsStore;
import app.usecase.CampaignExistsUseCase;
import app.usecase.CheckAlreadyRegistered;
import app.usecase.CheckLaunchConditions;
import app.usecase.DealWatcher;
import app.usecase.DealWatchingUseCase;
import app.usecase.DeleteUserUseCase;
import app.usecase.GetCampaignEntry;
import app.usecase.GetChargedQuoValuesUseCase;
import app.usecase.GetDealsUseCase;
import app.usecase.GetExpirationDateUseCase;
import app.usecase.GetQuoValue;
import app.usecase.GetQuoValueUseCase;
import app.usecase.GetTopicUseCase;
import app.usecase.GetUserInfoUseCase;
import app.usecase.GetWalletSummary;
import app.usecase.HomeImageUseCase;
import app.usecase.LaunchMessageUseCase;
import app.usecase.LoadCampaigns;
import app.usecase.MailAddressAuthUseCase;
import app.usecase.MailAuthUseCase;
import app.usecase.MailUpdateUseCase;
import app.usecase.PushNotificationUseCase;
import app.usecase.RegisterPushTokenUseCase;
import app.usecase.SaveHomeImage;
import app.usecase.SubmitAcceptance;
import app.usecase.SubmitCampaignUser;
import app.usecase.TopicExistsUseCase;
import app.usecase.TopicListUseCase;
import app.usecase.UpdateMailAddress;
import app.usecase.WalletCodeUseCase;

import io.reactivex.schedulers.Schedulers;

import jp.calterio.android.quocardpay.BelletixPayApplication;
import app.home2.HomeFragment;
import app.home2.HomeViewModelLookup;
import app.home2.ShopComponentInjector;
import app.presentation.CodeFragment;
import app.presentation.FragmentInjector;
import app.usecase.GetWalletSummary;
import di.ActivityInjector;
import di.ChargeConfirmActivity_GeneratedInjector;
import di.ChargeConfirmFragment_GeneratedInjector;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmFragment;
import jp.calterio.android.quocardpay.presenter.main.MainActivity;
import jp.calterio.android.quocardpay.presenter.main.home.HomeViewModel;
import app.walkthrough.WalkthroughViewModelKey;
import app.webpay.ShopViewModelKeys;

import app.chargedetail.ChargedQuoValueDetailFragment;
import app.chargedetail.ViewModelKeyResolver;
import app.deals.DealsViewModelKey;
import app.expiration.ExpirationDateViewModelProvider;
import app.fentalia.FentaLiaActivityListener;
import app.fentalia.FentaLiaComponent;
import app.fentalia.FentaLiaViewModelResolver;
import app.home.MenuNavigationViewModelLocator;
import app.home2.HomeViewModelLookup;
import app.presenter.DeleteUserViewModelKey;

import campaign.ui.CampaignViewModelKey;

import jp.calterio.android.quocardpay.presenter.MenuNavigationViewModel;
import jp.calterio.android.quocardpay.presenter.main.home.HomeViewModel;
import jp.calterio.android.quocardpay.presenter.menu.chagedquovalues.ChargedQuoValuesViewModel;
import jp.calterio.android.quocardpay.presenter.menu.chargequovaluedetail.ChargedQuoValueDetailViewModel;
import jp.calterio.android.quocardpay.presenter.menu.deleteuser.DeleteUserViewModel;
import jp.calterio.android.quocardpay.presenter.menu.expirationdate.ExpirationDateViewModel;
import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaActivity;
import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaFragment;
import jp.calterio.android.quocardpay.presenter.menu.fentalia.FentaLiaViewModel;
import jp.calterio.android.quocardpay.presenter.menu.history.DealsViewModel;
import jp.calterio.android.quocardpay.presenter.menu.mailreceive.MailReceiveSettingViewModel;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateViewModel;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicActivity;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicActivityComponent;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicDetailFragment;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicDetailFragmentComponent;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppActivity;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppFragment;
import jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppViewModel;

import updateappapi.UpdateAppActivityComponent;
import updateappapi.UpdateAppFragmentComponent;

import jp.calterio.android.quocardpay.presenter.chargeconfirm.ChargeConfirmViewModel;
import jp.calterio.android.quocardpay.presenter.launch.CheckGoogleApiAvailability;
import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel;
import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeViewModel;
import jp.calterio.android.quocardpay.presenter.main.codeinput.CodeInputViewModel;
import jp.calterio.android.quocardpay.presenter.main.shop.ShopViewModel;
import jp.calterio.android.quocardpay.presenter.menu.MenuHiltFragment;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationViewModel;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingViewModel;
import jp.calterio.android.quocardpay.presenter.topicdetail.TopicViewModel;
import jp.calterio.android.quocardpay.presenter.topics.TopicsViewModel;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughViewModel;

import app.notify.CountDownTimerFactoryImpl;
import app.passcode.PassCodeChangeHandler;
import jp.calterio.android.quocardpay.presenter.payment.PaymentViewModel;
import jp.calterio.android.quocardpay.presenter.payment.PaymentActivity;
import jp.calterio.android.quocardpay.presenter.payment.PaymentFragment;
import payment.PaymentActivityInjector;
import payment.PaymentFragmentInjector;
import app.deals.DealsFragmentInjector;
import app.deals.DealsHistoryFragment;
import app.expiration.ExpirationDateFragment;
import app.expiration.ExpirationDateListener;
import app.mailreceive.setting.MailReceiveSettingFragment;
import app.mailsetting.MailReceiveSettingListener;
import app.menu.MenuBinder;
import app.presenter.DeleteUserFragment;
import app.webpay.ShopFragment;
import campaign.ui.CampaignFragment;
import campaign.ui.ItemsObserver;
import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeActivity;
import jp.calterio.android.quocardpay.presenter.main.campaign.attribute.AttributeFragment;
import jp.calterio.android.quocardpay.presenter.menu.MenuActivity;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateActivity;
import jp.calterio.android.quocardpay.presenter.menu.mailupdate.MailUpdateFragment;
import jp.calterio.android.quocardpay.presenter.topics.TopicsActivity;
import jp.calterio.android.quocardpay.presenter.topics.TopicsFragment;
import topicsapi.TopicsActivityComponent;
import topicsapi.TopicsFragmentComponent;
import app.passcode.PassCodeRegistrationListener;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmActivity;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmActivityInjector;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmFragment;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmFragmentInjector;
import jp.calterio.android.quocardpay.presenter.passcode.confirm.PassCodeConfirmViewModel;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationActivity;
import jp.calterio.android.quocardpay.presenter.passcode.registration.PassCodeRegistrationFragment;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingActivity;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingActivityInjector;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingFragment;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingFragmentFieldInjector;
import jp.calterio.android.quocardpay.presenter.passcode.setting.PassCodeSettingFragmentInjector;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockActivity;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockActivityInjector;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockFragment;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockFragmentInjector;
import jp.calterio.android.quocardpay.presenter.passcode.unlock.PassCodeUnlockViewModel;

import app.core.AnalyticsEventTracker;
import app.walkthrough.WalkthroughActivityInjector;
import app.walkthrough.WalkthroughFragmentInjector;
import app.walkthrough.WalkthroughInjection;
import createuser.CreateUserComponent;
import createuser.CreateUserFragmentComponent;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserFragment;
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserViewModel;
import jp.calterio.android.quocardpay.presenter.launch.LaunchActivity;
import jp.calterio.android.quocardpay.presenter.launch.LaunchActivityInjector;
import jp.calterio.android.quocardpay.presenter.launch.LaunchFragment;
import jp.calterio.android.quocardpay.presenter.launch.LaunchFragmentInjector;
import jp.calterio.android.quocardpay.presenter.launch.LaunchViewModel;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughActivity;
import jp.calterio.android.quocardpay.presenter.walkthrough.WalkthroughFragment;
import provider.AppSettingsAccessor;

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
public final class DaggerAppComponent extends ServiceBase implements AppSettingsAccessor {
    /**
     * This module is the only source of the Context the graph hands out. Builder.build sets it
     * once and refuses to run without it.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Only Builder reaches this constructor, and it has already checked that the module is not
     * null.
     */
    private DaggerAppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * ApplicationContextModule holds the application's Context, so objects that store this value
     * keep the application alive, not an activity.
     */
    Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * An object kept for the app's whole run (a @Singleton binding): made on first use, then the same one.
     */
    private static <T> Provider<T> singleton(dagger.internal.Provider<T> factory) {
        // DoubleCheck runs the factory until it succeeds once. The first get builds the object
        // under a lock and stores it, and later gets return the stored object. If the factory
        // throws, nothing is stored and the next get tries again. For example, the first
        // appSettings() call runs new AppSettingsStore(context()), and every later call from any
        // thread returns that same store.
        return DoubleCheck.provider(factory);
    }

    // Settings, providers and helpers kept for the app's whole run.

    private final Provider<AppSettingsStore> appSettingsStore = singleton(() -> new AppSettingsStore(context()));
    /**
     * Field initializers run before the constructor assigns applicationContextModule. That works
     * only because each lambda here runs on its first get, after construction. A get called from
     * an initializer would reach context() while the module is still null and fail.
     */
    private final Provider<ExecutionThreads> executionThreads = singleton(DefaultExecutionThreads::new);
    /**
     * These providers all take the one AppSettingsStore from appSettings(), so the device id,
     * wallet, password and push token objects all work on the same settings object.
     */
    private final Provider<DeviceIdProvider> deviceIdProvider = singleton(() -> new DeviceIdProviderImpl(appSettings()));
    private final Provider<WalletProvider> walletProvider = singleton(() -> new WalletProviderImpl(appSettings()));
    /**
     * PassWordProvider is bound to ProfileApiImpl and PushTokenProvider to PrefWalletIdProvider;
     * code asking for either interface gets those classes.
     */
    private final Provider<PassWordProvider> passWordProvider = singleton(() -> new ProfileApiImpl(appSettings()));
    private final Provider<PushTokenProvider> pushTokenProvider = singleton(() -> new PrefWalletIdProvider(appSettings()));
    /**
     * There is one reporter for the whole app. Every repository and use case below that takes a
     * CrashReporter gets this same instance.
     */
    private final Provider<CrashReporter> crashReporter = singleton(CrashlyticsReporter::new);
    /**
     * The wrapper holds the application context, so each caller reaches FirebaseAnalytics through
     * the same context.
     */
    private final Provider<AnalyticsWrapper> analyticsWrapper = singleton(() -> new AnalyticsWrapper(context()));

    /**
     * This accessor, like each one below it, forwards to its Provider. The first call anywhere
     * creates the object, and every later call returns it.
     */
    AppSettings appSettings() {
        return appSettingsStore.get();
    }

    ExecutionThreads executionThreads() {
        return executionThreads.get();
    }

    DeviceIdProvider deviceIdProvider() {
        return deviceIdProvider.get();
    }

    WalletProvider walletProvider() {
        return walletProvider.get();
    }

    PassWordProvider passWordProvider() {
        return passWordProvider.get();
    }

    PushTokenProvider pushTokenProvider() {
        return pushTokenProvider.get();
    }

    CrashReporter crashReporter() {
        return crashReporter.get();
    }

    AnalyticsWrapper analyticsWrapper() {
        return analyticsWrapper.get();
    }

    /**
     * This is not a singleton: every call makes a new SystemDateProvider. The same holds for each
     * provider and helper from here to notificationPermissionHelper.
     */
    DateProvider dateProvider() {
        return new SystemDateProvider();
    }

    CalendarProvider calendarProvider() {
        return new TokyoCalendarProvider();
    }

    /**
     * Each call makes a new ContextStringProvider over the application context, so each view model
     * that formats text gets its own.
     */
    StringProvider stringProvider() {
        return new ContextStringProvider(context());
    }

    BuildVersionProvider buildVersionProvider() {
        // Every caller gets a new AlwaysEnabledCondition. Callers include the launch, forced
        // update and charge confirmation view models.
        return new AlwaysEnabledCondition();
    }

    NotificationPermissionHelper notificationPermissionHelper() {
        // Combines the shared settings with a fresh date provider. In this component,
        // MainActivity's inject is the only place it is handed out.
        return new NotificationPermissionHelper(appSettings(), dateProvider());
    }

    // The two API clients, the token repository and the API wrappers over them.

    private final Provider<NetworkStateChecker> networkStateChecker =
            singleton(() -> NetworkCheckerModule.provideNetworkChecker(context()));
    /** The access-token API (aif1000 and the other authApi calls without a token). */
    private final Provider<AuthApi> authApi =
            singleton(() -> ApiServiceModule.provideServiceApi(context(), networkStateChecker.get(), deviceIdProvider()));
    /**
     * Wraps the token-free authApi. The token repository uses this TokenApi to get its token.
     */
    private final Provider<TokenApi> tokenApi = singleton(() -> new AuthApiImpl(authApi.get()));
    /** Holds one access token; its lookups run one at a time on a single thread. */
    private final Provider<TokenRepository> tokenRepository = singleton(() -> new CachedTokenRepository(tokenApi.get(),
            walletProvider(), passWordProvider(), Schedulers.single()));
    /** The Retrofit client of the API that takes an access token. */
    private final Provider<PiApi> retrofitPiApi =
            singleton(() -> PiApiModule.providePiApi(context(), networkStateChecker.get(), deviceIdProvider()));
    /** The same API with the token fetched, added and refreshed around each call: what the API wrappers use. */
    private final Provider<PiApi> piApi = singleton(() -> PiRepositoryModule.providePiRepository(retrofitPiApi.get(),
            tokenRepository.get(), executionThreads()));
    /**
     * The first get of any wrapper from here down builds a chain. piApi needs retrofitPiApi, which
     * needs networkStateChecker, and it needs tokenRepository, which needs tokenApi and then
     * authApi. After that, every wrapper shares the one piApi.
     */
    private final Provider<CardApi> cardApi = singleton(() -> new CardApiImpl(piApi.get()));
    private final Provider<CardLookupApi> cardLookupApi = singleton(() -> new CardLookupApiImpl(piApi.get()));
    private final Provider<MailAuthApi> mailAuthApi = singleton(() -> new MailAuthApiImpl(piApi.get()));
    private final Provider<MailWalletApi> mailWalletApi = singleton(() -> new MailWalletApiImpl(piApi.get()));
    private final Provider<NotificationApi> notificationApi = singleton(() -> new NotificationApiImpl(piApi.get()));
    private final Provider<CampaignDataStore> campaignDataStore = singleton(() -> new CampaignApiImpl(piApi.get()));
    private final Provider<CampaignUserDataStore> campaignUserDataStore =
            singleton(() -> new CampaignUserAttrApiImpl(piApi.get()));
    private final Provider<DealDataStore> dealDataStore = singleton(() -> new DealHistoryApiImpl(piApi.get()));
    /**
     * walletDataStore is bound to RedeemApiImpl and valueCodeDataStore to WalletCodeApiImpl. Both
     * take the token-handling piApi, like the other wrappers.
     */
    private final Provider<WalletDataStore> walletDataStore = singleton(() -> new RedeemApiImpl(piApi.get()));
    private final Provider<ValueCodeDataStore> valueCodeDataStore = singleton(() -> new WalletCodeApiImpl(piApi.get()));
    /**
     * This takes no API client, so remote config is fetched without piApi and without its token
     * handling.
     */
    private final Provider<RemoteConfigApi> remoteConfigApi = singleton(RemoteConfigApiImpl::new);

    /**
     * Returns the same repository instance through which piApi fetches and refreshes tokens.
     */
    TokenRepository tokenRepository() {
        return tokenRepository.get();
    }

    // Repositories.

    private final Provider<UserRepository> userRepository = singleton(() -> new UserRepository(walletProvider(),
            cardApi.get(), appSettings(), analyticsWrapper()));
    /**
     * Besides the mail API, it gets the settings, password, push token and analytics objects, and
     * all of them are shared singletons.
     */
    private final Provider<MailAuthRepository> mailAuthRepository = singleton(() -> new MailAuthRepository(
            mailAuthApi.get(), appSettings(), passWordProvider(), pushTokenProvider(), analyticsWrapper()));
    /**
     * MailUpdateUseCase and UpdateMailAddress below both use this one repository.
     */
    private final Provider<MailUpdateRepository> mailUpdateRepository =
            singleton(() -> new MailUpdateRepository(mailWalletApi.get(), walletProvider()));
    /**
     * Combines the wallet provider with the card lookup API. DealWatchingUseCase, built for the
     * payment screen, is its only user.
     */
    private final Provider<OneTimeCodeRepository> oneTimeCodeRepository =
            singleton(() -> new OneTimeCodeRepository(walletProvider(), cardLookupApi.get()));
    /**
     * Four use cases below share this instance: the single value lookup, the charged values list,
     * the expiry date and the wallet summary.
     */
    private final Provider<QuoValueRepository> quoValueRepository = singleton(() -> new QuoValueRepository(
            walletDataStore.get(), valueCodeDataStore.get(), walletProvider(), crashReporter()));
    /**
     * Receives the same valueCodeDataStore instance as the repository above, because that provider
     * is a singleton.
     */
    private final Provider<QuoValueLookupRepository> quoValueLookupRepository =
            singleton(() -> new QuoValueLookupRepository(valueCodeDataStore.get()));
    /**
     * GetDealsUseCase, DealWatchingUseCase and DealWatcher share it, so the history screen and the
     * payment screen read deals through one object.
     */
    private final Provider<UsageHistoryRepository> usageHistoryRepository =
            singleton(() -> new UsageHistoryRepository(walletProvider(), dealDataStore.get(), crashReporter()));
    /**
     * The three topic use cases (list, exists and single topic) share this repository.
     */
    private final Provider<TopicRepository> topicRepository =
            singleton(() -> new TopicRepository(walletProvider(), notificationApi.get()));
    /**
     * LoadCampaigns, CampaignExistsUseCase and GetCampaignEntry share this repository.
     */
    private final Provider<CampaignRepository> campaignRepository =
            singleton(() -> new CampaignRepository(walletProvider(), campaignDataStore.get()));
    /**
     * SubmitCampaignUser is the only use case below that takes it.
     */
    private final Provider<CampaignUserRepository> campaignUserRepository =
            singleton(() -> new CampaignUserRepository(walletProvider(), campaignUserDataStore.get()));
    /**
     * GetWalletSummary and LaunchMessageUseCase both read remote config through this one
     * repository.
     */
    private final Provider<RemoteConfigRepository> remoteConfigRepository =
            singleton(() -> new RemoteConfigRepository(remoteConfigApi.get()));
    /**
     * Needs only the application context; PushNotificationUseCase is its one user.
     */
    private final Provider<NotificationStatusProvider> notificationStatusProvider =
            singleton(() -> new NotificationStatusProvider(context()));

    /**
     * Seven use cases below share this repository: the already-registered check, wallet code, user
     * info, acceptance, push token, user deletion and the value lookup for charge confirmation.
     */
    UserRepository userRepository() {
        return userRepository.get();
    }

    // Use cases: a new one for each user.

    CheckLaunchConditions checkLaunchConditions() {
        // Each call makes a new CheckLaunchConditions with new checkers. CheckAllowedDevice, for
        // one, returns false as soon as Build.TAGS contains test-keys, before any file is checked.
        // Otherwise it tries its seven su paths in order and returns true only if none exists.
        return new CheckLaunchConditions(new CheckResetKeyStoreKey(appSettings()), appSettings(),
                new CheckGoogleApiAvailability(context()), new CheckAllowedDevice(), executionThreads());
    }

    CheckAlreadyRegistered checkAlreadyRegistered() {
        return new CheckAlreadyRegistered(userRepository(), executionThreads());
    }

    /**
     * Besides the user repository, it reads the wallet through walletProvider;
     * MenuNavigationViewModel is the one view model built with it.
     */
    WalletCodeUseCase walletCodeUseCase() {
        return new WalletCodeUseCase(userRepository(), walletProvider(), executionThreads());
    }

    GetUserInfoUseCase getUserInfoUseCase() {
        return new GetUserInfoUseCase(userRepository(), executionThreads());
    }

    SubmitAcceptance submitAcceptance() {
        return new SubmitAcceptance(userRepository(), executionThreads());
    }

    RegisterPushTokenUseCase registerPushTokenUseCase() {
        return new RegisterPushTokenUseCase(userRepository(), executionThreads());
    }

    /**
     * The date provider is a new SystemDateProvider made just for this use case;
     * DeleteUserViewModel gets it.
     */
    DeleteUserUseCase deleteUserUseCase() {
        return new DeleteUserUseCase(userRepository(), dateProvider(), executionThreads());
    }

    MailAuthUseCase mailAuthUseCase() {
        return new MailAuthUseCase(mailAuthRepository.get(), executionThreads());
    }

    MailAddressAuthUseCase mailAddressAuthUseCase() {
        return new MailAddressAuthUseCase(mailAuthRepository.get(), executionThreads());
    }

    MailUpdateUseCase mailUpdateUseCase() {
        return new MailUpdateUseCase(mailUpdateRepository.get(), executionThreads());
    }

    UpdateMailAddress updateMailAddress() {
        return new UpdateMailAddress(mailUpdateRepository.get(), executionThreads());
    }

    GetQuoValue getQuoValue() {
        return new GetQuoValue(quoValueRepository.get(), executionThreads());
    }

    GetQuoValueUseCase getQuoValueUseCase() {
        // Pairs the lookup repository with the user repository; only ChargeConfirmViewModel
        // receives it.
        return new GetQuoValueUseCase(quoValueLookupRepository.get(), userRepository(), crashReporter(), executionThreads());
    }

    GetChargedQuoValuesUseCase getChargedQuoValuesUseCase() {
        // Reads the shared value repository and the settings. The charged values list view model
        // is its only user.
        return new GetChargedQuoValuesUseCase(quoValueRepository.get(), appSettings(), crashReporter(),
                executionThreads());
    }

    GetExpirationDateUseCase getExpirationDateUseCase() {
        return new GetExpirationDateUseCase(quoValueRepository.get(), crashReporter(), executionThreads());
    }

    /**
     * HomeImageUseCase and SaveHomeImage take only the settings and the threads. The charged value
     * detail view model gets both.
     */
    HomeImageUseCase homeImageUseCase() {
        return new HomeImageUseCase(appSettings(), executionThreads());
    }

    SaveHomeImage saveHomeImage() {
        return new SaveHomeImage(appSettings(), executionThreads());
    }

    /**
     * The home screen's use case. It combines the value repository, remote config, the crash
     * reporter and the settings.
     */
    GetWalletSummary getWalletSummary() {
        return new GetWalletSummary(quoValueRepository.get(), remoteConfigRepository.get(), crashReporter(),
                appSettings(), executionThreads());
    }

    GetDealsUseCase getDealsUseCase() {
        return new GetDealsUseCase(usageHistoryRepository.get(), executionThreads());
    }

    DealWatchingUseCase dealWatchingUseCase() {
        // Unlike GetDealsUseCase, it also gets the one-time code repository and a date provider.
        // It and DealWatcher are handed to PaymentViewModel together.
        return new DealWatchingUseCase(usageHistoryRepository.get(), oneTimeCodeRepository.get(), dateProvider(),
                executionThreads());
    }

    DealWatcher dealWatcher() {
        return new DealWatcher(usageHistoryRepository.get(), dateProvider(), executionThreads());
    }

    TopicListUseCase topicListUseCase() {
        // The topic list and topic exists use cases get the same inputs: the repository, a new
        // date provider and the settings.
        return new TopicListUseCase(topicRepository.get(), dateProvider(), appSettings(), executionThreads());
    }

    TopicExistsUseCase topicExistsUseCase() {
        return new TopicExistsUseCase(topicRepository.get(), dateProvider(), appSettings(), executionThreads());
    }

    GetTopicUseCase getTopicUseCase() {
        return new GetTopicUseCase(topicRepository.get(), executionThreads());
    }

    LoadCampaigns loadCampaigns() {
        // LoadCampaigns and CampaignExistsUseCase also read the settings; GetCampaignEntry below
        // does not.
        return new LoadCampaigns(campaignRepository.get(), appSettings(), executionThreads());
    }

    CampaignExistsUseCase campaignExistsUseCase() {
        return new CampaignExistsUseCase(campaignRepository.get(), appSettings(), executionThreads());
    }

    GetCampaignEntry getCampaignEntry() {
        return new GetCampaignEntry(campaignRepository.get(), executionThreads());
    }

    SubmitCampaignUser submitCampaignUser() {
        return new SubmitCampaignUser(campaignUserRepository.get(), executionThreads());
    }

    LaunchMessageUseCase launchMessageUseCase() {
        // Reads remote config through the shared repository; only LaunchViewModel gets it.
        return new LaunchMessageUseCase(remoteConfigRepository.get(), executionThreads());
    }

    PushNotificationUseCase pushNotificationUseCase() {
        // FentaLiaViewModel is the only view model built with it.
        return new PushNotificationUseCase(notificationStatusProvider.get(), executionThreads());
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
        // Returns a new builder for each request. Every retained component it builds points back
        // at this one graph.
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Services get a component built the same way, through ServiceCBuilder.
        return new ServiceCBuilder(this);
    }

    /**
     * Class names of the view models that HiltViewModelFactory creates through ViewModelCImpl; any other view
     * model class goes to the screen's default factory.
     */
    Map<Class<?>, Boolean> viewModelKeys() {
        // The keys are strings, not Class objects. LazyClassKeyMap below compares a requested
        // class by its name, so no view model class has to be loaded to fill this map.
        Map<String, Boolean> keys = new HashMap<>();
        // A key read through a helper, like this one and several below, must equal the key that
        // the same helper gives in viewModelProviders. Here,
        // WalkthroughViewModelKey.getViewModelName() is called both here and where
        // WalkthroughViewModel::new is put, which keeps the pair in step.
        keys.put(WalkthroughViewModelKey.getViewModelName(), true);
        keys.put(app.presentation.ViewModelClassResolver.resolveViewModelClass(), true);
        // Keys from class literals use getName, the binary class name. A provider must be put
        // under exactly that string; otherwise the class is found here but no provider builds it.
        keys.put(ChargeConfirmViewModel.class.getName(), true);
        keys.put(CampaignViewModelKey.getViewModelName(), true);
        keys.put(AttributeViewModel.class.getName(), true);
        keys.put(ShopViewModelKeys.provide(), true);
        keys.put(TopicsViewModel.class.getName(), true);
        keys.put(TopicViewModel.class.getName(), true);
        keys.put(HomeViewModelLookup.resolveHomeViewModel(), true);
        keys.put(MenuNavigationViewModelLocator.getViewModel(), true);
        keys.put(ChargedQuoValuesViewModel.class.getName(), true);
        keys.put(ViewModelKeyResolver.viewModelKey(), true);
        keys.put(ExpirationDateViewModelProvider.getViewModel(), true);
        keys.put(DealsViewModelKey.getViewModelKey(), true);
        keys.put(MailReceiveSettingViewModel.class.getName(), true);
        keys.put(MailUpdateViewModel.class.getName(), true);
        keys.put(FentaLiaViewModelResolver.resolveViewModelName(), true);
        keys.put(DeleteUserViewModelKey.getKey(), true);
        keys.put(UpdateAppViewModel.class.getName(), true);
        // The pass code and payment keys, and then the launch and registration keys, come from
        // helper methods that add to this same map. A repeated name would only overwrite true with
        // true.
        passCodeViewModelKeys(keys);
        launchViewModelKeys(keys);
        // The 19 names put here, plus 5 and 2 from the helpers, make 26 puts, matching the 26 puts
        // in viewModelProviders.
        return LazyClassKeyMap.of(keys);
    }

    // --- Launch, walkthrough and registration -----------------------------------------------------------

    void launchViewModelKeys(Map<String, Boolean> keys) {
        // These two names pair with the two providers in launchViewModelProviders.
        keys.put(LaunchViewModel.class.getName(), true);
        keys.put(CreateUserViewModel.class.getName(), true);
    }

    void launchViewModelProviders(Map<String, Provider<ViewModel>> providers) {
        // On every creation, LaunchViewModel gets a new AnalyticsEventTracker and new use cases;
        // only the settings are the shared instance.
        providers.put(LaunchViewModel.class.getName(), () -> new LaunchViewModel(buildVersionProvider(),
                checkAlreadyRegistered(), appSettings(), checkLaunchConditions(), launchMessageUseCase(),
                new AnalyticsEventTracker(context())));
        // Both mail use cases wrap the same shared MailAuthRepository.
        providers.put(CreateUserViewModel.class.getName(), () -> new CreateUserViewModel(mailAddressAuthUseCase(),
                mailAuthUseCase(), appSettings()));
    }

    // --- The payment and pass code screens -------------------------------------------------------------------------

    void passCodeViewModelKeys(Map<String, Boolean> keys) {
        // These five names pair with passCodeViewModelProviders; adding a screen here means adding
        // its provider there too.
        keys.put(PaymentViewModel.class.getName(), true);
        keys.put(PassCodeUnlockViewModel.class.getName(), true);
        keys.put(PassCodeConfirmViewModel.class.getName(), true);
        keys.put(PassCodeRegistrationViewModel.class.getName(), true);
        keys.put(PassCodeSettingViewModel.class.getName(), true);
    }

    void passCodeViewModelProviders(Map<String, Provider<ViewModel>> providers) {
        // PaymentViewModel gets both deal use cases, which share the usage history repository,
        // plus a new CountDownTimerFactoryImpl.
        providers.put(PaymentViewModel.class.getName(), () -> new PaymentViewModel(dealWatchingUseCase(), dealWatcher(),
                stringProvider(), new CountDownTimerFactoryImpl()));
        providers.put(PassCodeUnlockViewModel.class.getName(),
                () -> new PassCodeUnlockViewModel(appSettings(), dateProvider()));
        // The confirmation and registration view models take no constructor arguments.
        providers.put(PassCodeConfirmViewModel.class.getName(), PassCodeConfirmViewModel::new);
        providers.put(PassCodeRegistrationViewModel.class.getName(), PassCodeRegistrationViewModel::new);
        // Builds its ContextStringProvider directly instead of through stringProvider(); either
        // way it gets a new object over the application context.
        providers.put(PassCodeSettingViewModel.class.getName(),
                () -> new PassCodeSettingViewModel(new ContextStringProvider(context()), appSettings()));
    }

    // --- Steps 9 and 10: the drawer's menu screens, the settings and the forced update ------------------------

    /** The settings, for code that is not injected (the logout dialog, the settings factory). */
    @Override
    public AppSettings getAppSettings() {
        // Returns the same instance that the inject methods hand to screens.
        return appSettings();
    }

    // ------------------------------------------------------------------------------------------------------------

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws at once on a null module, so build only has to check whether the
            // field was set.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public DaggerAppComponent build() {
            // Without the module there is no Context for the graph, so build refuses to proceed.
            if (applicationContextModule == null) {
                throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
            }
            // Each build gives a separate graph, and its singletons are not shared with any other
            // build.
            return new DaggerAppComponent(applicationContextModule);
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        /**
         * Every builder and component below keeps this back-reference to the app component. It is
         * their only way to reach the shared singletons and the use case factories.
         */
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
            // The holder is required; build throws IllegalStateException if it was not given.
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
        /**
         * Created together with the component; getActivityRetainedLifecycle hands out this same
         * object.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedCImpl(DaggerAppComponent singletonC, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonC = singletonC;
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity instance gets its own builder and component, including one recreated
            // after a configuration change. All of them share this retained component.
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
            // An activity must be given before build; otherwise build throws
            // IllegalStateException.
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
            PassCodeSettingActivityInjector,
            LaunchActivityInjector, WalkthroughActivityInjector, CreateUserComponent,
            ActivityInjector, ChargeConfirmActivity_GeneratedInjector,
            UpdateAppActivityComponent, FentaLiaActivityListener, TopicActivityComponent, PaymentActivityInjector,
            MenuBinder, base.ActivityComponent, contract.ActivityComponent, TopicsActivityComponent {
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
            // Rebuilds the key map and a new ViewModelCBuilder on every call. The builder carries
            // this activity's retained component, so each ViewModelCImpl built through it holds
            // that same retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(singletonC.viewModelKeys(),
                    new ViewModelCBuilder(singletonC, activityRetainedCImpl));
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment components get this activity component, so a fragment hosted here reaches
            // the same graph and the same view model keys.
            return new FragmentCBuilder(singletonC, activityRetainedCImpl, this);
        }

        // The pass code activities inject nothing themselves; their fragments do.
        @Override
        public void inject(PassCodeUnlockActivity activity) {
        }

        @Override
        public void inject(PassCodeConfirmActivity activity) {
        }

        /**
         * onRegistered is the registration activity's injector method, and it sets nothing.
         */
        @Override
        public void onRegistered(PassCodeRegistrationActivity activity) {
        }

        @Override
        public void inject(PassCodeSettingActivity activity) {
        }

        // The launch, walkthrough and registration activities inject nothing themselves.
        @Override
        public void injectLaunchActivity(LaunchActivity activity) {
        }

        @Override
        public void injectActivity(WalkthroughActivity activity) {
        }

        @Override
        public void inject(CreateUserActivity activity) {
        }

        // The main screen gets the settings, the push token registration and the notification permission
        // helper; the charge confirmation injects nothing itself.
        @Override
        public void inject(MainActivity mainActivity) {
            // Runs once per activity instance. The settings are the shared ones, while the push
            // token use case and the permission helper are new for each MainActivity, including
            // one recreated after rotation.
            mainActivity.setAppPrefAccessor(singletonC.appSettings());
            mainActivity.setSavePushDeviceTokenUseCase(singletonC.registerPushTokenUseCase());
            mainActivity.setNotificationPermissionRequestHelper(singletonC.notificationPermissionHelper());
        }

        @Override
        public void injectChargeConfirmActivity(ChargeConfirmActivity chargeConfirmActivity) {
        }

        // The forced update, push notification setting and topic activities have no injected members.
        @Override
        public void injectUpdateAppActivity(UpdateAppActivity updateAppActivity) {
        }

        @Override
        public void bindActivity(FentaLiaActivity fentaLiaActivity) {
        }

        @Override
        public void injectTopicActivity(TopicActivity topicActivity) {
        }

        // The payment activity and fragment inject nothing themselves; the view model comes from
        // ViewModelCImpl.
        @Override
        public void injectPaymentActivity(PaymentActivity paymentActivity) {
        }

        // Steps 8-10: the menu, campaign attribute, mail update and topics activities inject nothing themselves.
        @Override
        public void bindMenu(MenuActivity menu) {
        }

        @Override
        public void injectAttributeActivity(AttributeActivity attributeActivity) {
        }

        @Override
        public void inject(MailUpdateActivity mailUpdateActivity) {
        }

        @Override
        public void injectTopicsActivity(TopicsActivity topicsActivity) {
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
            // A fragment must be set before build; otherwise build throws IllegalStateException.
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
            PassCodeSettingFragmentInjector, MenuFragmentInjector,
            LaunchFragmentInjector, WalkthroughFragmentInjector, CreateUserFragmentComponent,
            ShopComponentInjector, FragmentInjector, ChargeConfirmFragment_GeneratedInjector,
            UpdateAppFragmentComponent, FentaLiaComponent, TopicDetailFragmentComponent,
            app.chargedetail.FragmentInjector, PaymentFragmentInjector, DealsFragmentInjector, ExpirationDateListener,
            MailReceiveSettingListener, app.presenter.ComponentInjector, app.webpay.ComponentInjector,
            base.FragmentComponent, ItemsObserver, contract.FragmentComponent, TopicsFragmentComponent {
        /**
         * A fragment component carries all three outer components, so injection can reach
         * app-wide, retained and activity objects.
         */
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
            // Delegates to the activity component, so a fragment and its activity use the same
            // keys and the same retained component for view models.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        // The fragments' injectors, one method per screen.

        @Override
        public void injectMenuFragment(MenuHiltFragment fragment) {
            // The menu screens (saved values, application info) have no injected members.
        }

        // The forced update, push notification setting, saved value detail and topic detail fragments have no
        // injected members; their view models come from the factory.
        @Override
        public void injectUpdateAppFragment(UpdateAppFragment updateAppFragment) {
        }

        @Override
        public void inject(FentaLiaFragment fentaLiaFragment) {
        }

        @Override
        public void injectFragment(ChargedQuoValueDetailFragment fragment) {
        }

        @Override
        public void injectTopicDetailFragment(TopicDetailFragment topicDetailFragment) {
        }

        @Override
        public void injectPaymentFragment(PaymentFragment paymentFragment) {
        }

        // Steps 8-10: these fragments have no injected members; their view models come from ViewModelCImpl.
        @Override
        public void inject(DealsHistoryFragment dealsHistoryFragment) {
        }

        /**
         * onItemSelected is the expiry date screen's injector method, and it sets nothing.
         */
        @Override
        public void onItemSelected(ExpirationDateFragment item) {
        }

        @Override
        public void inject(MailReceiveSettingFragment fragment) {
        }

        @Override
        public void inject(DeleteUserFragment target) {
        }

        @Override
        public void inject(ShopFragment fragment) {
        }

        @Override
        public void injectAttributeFragment(AttributeFragment attributeFragment) {
        }

        /**
         * onItemsChanged is the campaign screen's injector method, and it sets nothing.
         */
        @Override
        public void onItemsChanged(CampaignFragment camFragment) {
        }

        @Override
        public void inject(MailUpdateFragment mailUpdateFragment) {
        }

        @Override
        public void injectTopicsFragment(TopicsFragment topicsFragment) {
        }

        // The pass code fragments get the settings.
        @Override
        public void inject(PassCodeUnlockFragment fragment) {
            // Assigns the field directly, giving the fragment the shared settings instance.
            fragment.appPrefAccessor = singletonC.appSettings();
        }

        @Override
        public void inject(PassCodeConfirmFragment fragment) {
            fragment.appPrefAccessor = singletonC.appSettings();
        }

        /**
         * onPassCodeChanged is the registration fragment's injector method, and it sets nothing.
         */
        @Override
        public void onPassCodeChanged(PassCodeRegistrationFragment fragment) {
        }

        @Override
        public void inject(PassCodeSettingFragment fragment) {
            // Goes through PassCodeSettingFragmentFieldInjector instead of a direct assignment,
            // but sets the same shared settings.
            PassCodeSettingFragmentFieldInjector.injectAppPrefAccessor(fragment, singletonC.appSettings());
        }

        // The walkthrough fragment records in the settings that it was seen.
        @Override
        public void injectLaunchFragment(LaunchFragment fragment) {
        }

        @Override
        public void injectFragment(WalkthroughFragment fragment) {
            // Hands the shared settings to the walkthrough fragment through WalkthroughInjection;
            // the launch fragment above gets nothing.
            WalkthroughInjection.setWalkthroughNavigation(fragment, singletonC.appSettings());
        }

        @Override
        public void inject(CreateUserFragment fragment) {
        }

        // The home and code tabs and the charge confirmation have no injected members; their view
        // models come from ViewModelCImpl.
        @Override
        public void inject(HomeFragment fragment) {
        }

        @Override
        public void injectFragment(CodeFragment fragment) {
        }

        @Override
        public void injectChargeConfirmFragment(ChargeConfirmFragment fragment) {
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final DaggerAppComponent singletonC;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Both fields start null. Hilt fills them through the two setters below before it calls
         * build.
         */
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
            // Hilt must supply both the handle and the view model lifecycle before build; if
            // either is missing, build throws IllegalStateException.
            Preconditions.checkState(savedStateHandle != null, SavedStateHandle.class.getCanonicalName() + " must be set");
            Preconditions.checkState(viewModelLifecycle != null, ViewModelLifecycle.class.getCanonicalName() + " must be set");
            // Builds one component per view model, holding that view model's own SavedStateHandle.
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
        /**
         * Only TopicViewModel and the charged value detail view model receive this handle.
         */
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
            // The provider map is rebuilt on every call. Building it only creates the lambdas;
            // only the provider the factory looks up is run. For example, a request for
            // DealsViewModel runs new DealsViewModel(getDealsUseCase()), which makes a new
            // GetDealsUseCase over the shared usage history repository and the execution threads.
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
            // Constructor references like this one build the view model with no arguments.
            providers.put(WalkthroughViewModelKey.getViewModelName(), WalkthroughViewModel::new);
            providers.put(app.presentation.ViewModelClassResolver.resolveViewModelClass(), CodeInputViewModel::new);
            // Each creation gets new use cases, a new AlwaysEnabledCondition and a new string
            // provider; only the settings are shared.
            providers.put(ChargeConfirmViewModel.class.getName(), () -> new ChargeConfirmViewModel(
                    singletonC.buildVersionProvider(), singletonC.getQuoValueUseCase(), singletonC.getQuoValue(),
                    singletonC.appSettings(), singletonC.stringProvider()));
            providers.put(CampaignViewModelKey.getViewModelName(), () -> new CampaignViewModel(singletonC.loadCampaigns(),
                    singletonC.campaignExistsUseCase(), singletonC.getCampaignEntry()));
            providers.put(AttributeViewModel.class.getName(), () -> new AttributeViewModel(singletonC.submitCampaignUser(),
                    singletonC.calendarProvider()));
            providers.put(ShopViewModelKeys.provide(), ShopViewModel::new);
            providers.put(TopicsViewModel.class.getName(), () -> new TopicsViewModel(singletonC.topicListUseCase(),
                    singletonC.topicExistsUseCase(), singletonC.getTopicUseCase()));
            // Gets the SavedStateHandle that Hilt made for this view model's own component.
            providers.put(TopicViewModel.class.getName(), () -> new TopicViewModel(savedStateHandle));
            providers.put(HomeViewModelLookup.resolveHomeViewModel(), () -> new HomeViewModel(singletonC.getWalletSummary()));
            providers.put(MenuNavigationViewModelLocator.getViewModel(),
                    () -> new MenuNavigationViewModel(singletonC.walletCodeUseCase()));
            providers.put(ChargedQuoValuesViewModel.class.getName(),
                    () -> new ChargedQuoValuesViewModel(singletonC.getChargedQuoValuesUseCase()));
            // Like TopicViewModel, it gets the handle, plus both home image use cases and a string
            // provider.
            providers.put(ViewModelKeyResolver.viewModelKey(), () -> new ChargedQuoValueDetailViewModel(savedStateHandle,
                    singletonC.homeImageUseCase(), singletonC.saveHomeImage(), singletonC.stringProvider()));
            providers.put(ExpirationDateViewModelProvider.getViewModel(),
                    () -> new ExpirationDateViewModel(singletonC.getExpirationDateUseCase()));
            providers.put(DealsViewModelKey.getViewModelKey(), () -> new DealsViewModel(singletonC.getDealsUseCase()));
            providers.put(MailReceiveSettingViewModel.class.getName(), () -> new MailReceiveSettingViewModel(
                    singletonC.getUserInfoUseCase(), singletonC.submitAcceptance()));
            providers.put(MailUpdateViewModel.class.getName(), () -> new MailUpdateViewModel(singletonC.getUserInfoUseCase(),
                    singletonC.updateMailAddress(), singletonC.mailUpdateUseCase(), singletonC.appSettings()));
            providers.put(FentaLiaViewModelResolver.resolveViewModelName(), () -> new FentaLiaViewModel(
                    singletonC.pushNotificationUseCase(), singletonC.stringProvider()));
            providers.put(DeleteUserViewModelKey.getKey(), () -> new DeleteUserViewModel(singletonC.deleteUserUseCase()));
            providers.put(UpdateAppViewModel.class.getName(),
                    () -> new UpdateAppViewModel(singletonC.buildVersionProvider()));
            // Adds the 5 pass code and payment providers, then the 2 launch and registration ones,
            // to the same map. Their names match passCodeViewModelKeys and launchViewModelKeys.
            singletonC.passCodeViewModelProviders(providers);
            singletonC.launchViewModelProviders(providers);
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
            // A service must be set first; otherwise build throws IllegalStateException.
            return new ServiceCImpl(singletonC, service);
        }
    }

    /**
     * The service component; the app has no service that injects itself.
     */
    private static final class ServiceCImpl extends ScreenBase {
        /**
         * Keeps the graph and the service but adds no members to inject into it.
         */
        private final DaggerAppComponent singletonC;
        private final Service service;

        ServiceCImpl(DaggerAppComponent singletonC, Service service) {
            this.singletonC = singletonC;
            this.service = service;
        }
    }
}
