/*
 * Robolectric tests that run the app's use cases end to end against a StubServer. setUp starts the
 * server on a free port, points the wallet.server property at it and builds every repository over
 * one CachedTokenRepository, one PiApi and one shared ExecutionThreads. The tests call use cases
 * only through succeed and fail, which both go through run. run calls execute with a success
 * callback and an error callback, then pumps the main looper until one of them fires or 30 seconds
 * pass. Auth codes are read from the server's mailbox file, and the payment test posts to the
 * server directly to act as the register.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.analytics.AnalyticsWrapper;
import app.api.request.AuthApiImpl;
import app.api.request.CampaignApiImpl;
import app.api.request.CampaignUserAttrApiImpl;
import app.api.request.CardApiImpl;
import app.api.request.CardLookupApiImpl;
import app.api.request.DealHistoryApiImpl;
import app.api.request.DeviceIdProviderImpl;
import app.api.request.MailAuthApiImpl;
import app.api.request.MailWalletApiImpl;
import app.api.request.NotificationApiImpl;
import app.api.request.PrefWalletIdProvider;
import app.api.request.ProfileApiImpl;
import app.api.request.RemoteConfigApiImpl;
import app.api.request.RedeemApiImpl;
import app.api.request.WalletCodeApiImpl;
import app.api.request.WalletProviderImpl;
import app.belletix.api.FetusValueCodeException;
import app.belletix.api.PiApi;
import app.core.BaseUseCase;
import app.core.CrashlyticsReporter;
import app.core.DefaultExecutionThreads;
import app.core.ExecutionThreads;
import app.core.SystemDateProvider;
import app.core.UseCase;
import app.device.CheckAllowedDevice;
import app.error.ErrorLabel;
import app.keystore.CheckResetKeyStoreKey;
import app.model.Acceptance;
import app.model.BirthYear;
import app.model.CampaignInfo;
import app.model.ChargedQuoValue;
import app.model.Deal;
import app.model.Gender;
import app.model.HomeImage;
import app.model.MailAddressFactory;
import app.model.PostalCode;
import app.model.QuoValue;
import app.model.QuoValueCodes;
import app.model.Topic;
import app.network.NetworkProvider;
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
import app.repository.TopicRepository;
import app.repository.UsageHistoryRepository;
import app.repository.UserRepository;
import app.settings.AppSettingsStore;
import app.value.AuthCode;
import app.value.PushDeviceToken;
import io.reactivex.schedulers.Schedulers;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;
import jp.calterio.android.quocardpay.presenter.launch.CheckGoogleApiAvailability;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import stubkeystore.AndroidKeyStoreProvider;
import stubserver.StubServer;

/**
 * The use cases as the screens run them (execute with callbacks: work on the io thread, results on the main thread),
 * over the app's own repositories and API clients, against the stand-in server over HTTP.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCasesTest {
    private static final String MAIL = "user@mail.example";

    /**
     * The server's data directory, which holds the mailbox file that lastCode reads.
     */
    private Path dataDir;
    private StubServer server;
    private Context context;
    private AppSettingsStore settings;
    /**
     * One instance for the PiApi and every use case, so all of them run their work and callbacks
     * on the same threads.
     */
    private final ExecutionThreads threads = new DefaultExecutionThreads();
    private UserRepository users;
    private MailAuthRepository mailAuth;
    private MailUpdateRepository mailUpdate;
    private QuoValueRepository wallet;
    private QuoValueLookupRepository lookup;
    private UsageHistoryRepository deals;
    private OneTimeCodeRepository oneTimeCodes;
    private TopicRepository topics;
    private CampaignRepository campaigns;
    private CampaignUserRepository campaignUsers;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        dataDir = Files.createTempDirectory("stub");
        server = StubServer.start(0, dataDir);
        // No relay here: the clients talk to the server directly.
        System.setProperty("wallet.server", "http://127.0.0.1:" + server.port() + "/");
        context = ApplicationProvider.getApplicationContext();
        settings = new AppSettingsStore(context);
        NetworkProvider network = NetworkProvider.INSTANCE;
        DeviceIdProviderImpl deviceId = new DeviceIdProviderImpl(settings);
        WalletProviderImpl walletProvider = new WalletProviderImpl(settings);
        // Every repository reaches tokens through this one cache, via piApi.
        CachedTokenRepository tokens = new CachedTokenRepository(
                new AuthApiImpl(network.createServiceApi(context, network.createNetworkChecker(context), deviceId)),
                walletProvider, new ProfileApiImpl(settings), Schedulers.single());
        PiApi piApi = network.createPiRepository(network.createPiApi(context, network.createNetworkChecker(context), deviceId),
                tokens, threads);
        // One reporter, shared by the wallet and history repositories.
        CrashlyticsReporter crashes = new CrashlyticsReporter();
        users = new UserRepository(walletProvider, new CardApiImpl(piApi), settings, new AnalyticsWrapper(context));
        mailAuth = new MailAuthRepository(new MailAuthApiImpl(piApi), settings, new ProfileApiImpl(settings),
                new PrefWalletIdProvider(settings), new AnalyticsWrapper(context));
        mailUpdate = new MailUpdateRepository(new MailWalletApiImpl(piApi), walletProvider);
        wallet = new QuoValueRepository(new RedeemApiImpl(piApi), new WalletCodeApiImpl(piApi), walletProvider, crashes);
        lookup = new QuoValueLookupRepository(new WalletCodeApiImpl(piApi));
        deals = new UsageHistoryRepository(walletProvider, new DealHistoryApiImpl(piApi), crashes);
        oneTimeCodes = new OneTimeCodeRepository(walletProvider, new CardLookupApiImpl(piApi));
        topics = new TopicRepository(walletProvider, new NotificationApiImpl(piApi));
        campaigns = new CampaignRepository(walletProvider, new CampaignApiImpl(piApi));
        campaignUsers = new CampaignUserRepository(walletProvider, new CampaignUserAttrApiImpl(piApi));
    }

    @After
    public void tearDown() {
        System.clearProperty("wallet.server");
        server.stop();
    }

    @Test
    public void registrationMailChangeAndWithdrawal() throws Exception {
        MailAddressAuthUseCase requestCode = new MailAddressAuthUseCase(mailAuth, threads);
        succeed(requestCode, new MailAddressAuthUseCase.MailAddressAuthRequest(MailAddressFactory.INSTANCE.createMailAddress(MAIL)));
        MailAuthUseCase confirm = new MailAuthUseCase(mailAuth, threads);
        // wrong(lastCode()) always differs from the mailed code and is refused with
        // AuthCodeUnmatched; the same mailed code still succeeds on the next line.
        assertEquals(SyoriStsLabel.AuthCodeUnmatched.INSTANCE, label(fail(confirm, new MailAuthUseCase.MailAuthRequest(
                MailAddressFactory.INSTANCE.createMailAddress(MAIL), new AuthCode(wrong(lastCode())), new Acceptance(true)))));
        succeed(confirm, new MailAuthUseCase.MailAuthRequest(MailAddressFactory.INSTANCE.createMailAddress(MAIL),
                new AuthCode(lastCode()), new Acceptance(true)));
        // The registration stored a 16-character wallet code.
        assertEquals(16, settings.getWalletCode2().length());
        // the same address can't be registered twice
        assertEquals(SyoriStsLabel.AlreadyRegisteredPc.INSTANCE, label(fail(requestCode,
                new MailAddressAuthUseCase.MailAddressAuthRequest(MailAddressFactory.INSTANCE.createMailAddress(MAIL)))));

        CheckAlreadyRegistered registered = new CheckAlreadyRegistered(users, threads);
        // succeed returns Object, so each response is cast to the use case's own response type.
        assertTrue(((CheckAlreadyRegistered.Response) succeed(registered, UseCase.EmptyRequestValue.INSTANCE)).isAlreadyRegistered());
        // The acceptance of false sent here is what the user info later reports as
        // getCampaignInfoReceive false.
        succeed(new SubmitAcceptance(users, threads), new SubmitAcceptance.Request(new Acceptance(false)));
        succeed(new RegisterPushTokenUseCase(users, threads), new RegisterPushTokenUseCase.RegisterPushTokenRequest(new PushDeviceToken("push-token-1")));
        GetUserInfoUseCase userInfo = new GetUserInfoUseCase(users, threads);
        GetUserInfoUseCase.UserInfoResponse info = (GetUserInfoUseCase.UserInfoResponse) succeed(userInfo, UseCase.EmptyRequestValue.INSTANCE);
        assertEquals(MAIL, info.getUserInfo().getMailAddress().getValue());
        assertFalse(info.getUserInfo().getAcceptance().getCampaignInfoReceive());

        String newMail = "new@mail.example";
        // UpdateMailAddress mails a code to the new address, and lastCode reads it because it is
        // now the newest mailbox line.
        succeed(new UpdateMailAddress(mailUpdate, threads), new UpdateMailAddress.Request(MailAddressFactory.INSTANCE.createMailAddress(newMail)));
        MailUpdateUseCase confirmUpdate = new MailUpdateUseCase(mailUpdate, threads);
        assertEquals(SyoriStsLabel.AuthCodeUnmatched.INSTANCE, label(fail(confirmUpdate, new MailUpdateUseCase.MailUpdateRequest(
                MailAddressFactory.INSTANCE.createMailAddress(newMail), new AuthCode(wrong(lastCode()))))));
        // After the refused wrong code, the mailed code confirms the change, and the next user
        // info shows the new address.
        succeed(confirmUpdate, new MailUpdateUseCase.MailUpdateRequest(MailAddressFactory.INSTANCE.createMailAddress(newMail),
                new AuthCode(lastCode())));
        info = (GetUserInfoUseCase.UserInfoResponse) succeed(userInfo, UseCase.EmptyRequestValue.INSTANCE);
        assertEquals(newMail, info.getUserInfo().getMailAddress().getValue());

        succeed(new WalletCodeUseCase(users, new WalletProviderImpl(settings), threads), UseCase.EmptyRequestValue.INSTANCE);
        // Withdrawal runs last because it clears the stored wallet that the earlier steps rely on.
        succeed(new DeleteUserUseCase(users, new SystemDateProvider(), threads), UseCase.EmptyRequestValue.INSTANCE);
        // the withdrawal clears the stored wallet: the user is no longer registered
        assertNull(settings.getWalletCode2());
        assertFalse(((CheckAlreadyRegistered.Response) succeed(registered, UseCase.EmptyRequestValue.INSTANCE)).isAlreadyRegistered());
    }

    @Test
    public void valuesAreLookedUpChargedAndListed() throws Exception {
        register();
        GetQuoValueUseCase detail = new GetQuoValueUseCase(lookup, users, new CrashlyticsReporter(), threads);
        // The lookup reports the value's details together with the user's registration state,
        // which is registered because register ran first.
        GetQuoValueUseCase.GetQuoValueResponse found = (GetQuoValueUseCase.GetQuoValueResponse) succeed(detail,
                new GetQuoValueUseCase.GetQuoValueRequest(QuoValueCodes.toQuoValueCode("TESTVALUE0003000")));
        assertTrue(found.getRegistrationState().isRegistered());
        assertEquals(3000L, ((GetQuoValueUseCase.GetQuoValueResult.Success) found.getQuoValueResult()).getQuoValueDetail().getAmount());
        // a value that is not valid yet comes back as an Error result that carries its start date
        GetQuoValueUseCase.GetQuoValueResponse future = (GetQuoValueUseCase.GetQuoValueResponse) succeed(detail,
                new GetQuoValueUseCase.GetQuoValueRequest(QuoValueCodes.toQuoValueCode("TESTFUTURE001000")));
        assertTrue(((GetQuoValueUseCase.GetQuoValueResult.Error) future.getQuoValueResult()).getError() instanceof FetusValueCodeException);

        GetQuoValue charge = new GetQuoValue(wallet, threads);
        // The first charge of the code succeeds; charging the same code again fails with
        // UnusedValueCode.
        succeed(charge, new GetQuoValue.Request(QuoValueCodes.toQuoValueCode("TESTVALUE0003000")));
        assertEquals(SyoriStsLabel.UnusedValueCode.INSTANCE, label(fail(charge, new GetQuoValue.Request(QuoValueCodes.toQuoValueCode("TESTVALUE0003000")))));

        List<ChargedQuoValue> charged = ((GetChargedQuoValuesUseCase.ChargedQuoValuesResponse) succeed(
                new GetChargedQuoValuesUseCase(wallet, settings, new CrashlyticsReporter(), threads), UseCase.EmptyRequestValue.INSTANCE)).getQuoValues();
        assertEquals(1, charged.size());
        assertEquals(3000L, charged.get(0).getQuoValue().getBalance());
        // A raw List, since only its size is checked.
        List expiring = ((GetExpirationDateUseCase.QuoValuesResponse) succeed(
                new GetExpirationDateUseCase(wallet, new CrashlyticsReporter(), threads), UseCase.EmptyRequestValue.INSTANCE)).getQuoValues();
        assertEquals(1, expiring.size());

        // With the one 3000 value charged, the summary gives a sum of 3000, a count of 1, the
        // expected image URL and an empty shop list.
        GetWalletSummary.Response summary = (GetWalletSummary.Response) succeed(new GetWalletSummary(wallet,
                new RemoteConfigRepository(new RemoteConfigApiImpl()), new CrashlyticsReporter(), settings, threads), UseCase.EmptyRequestValue.INSTANCE);
        assertEquals(3000L, summary.getCommonCardSum());
        assertEquals(1, summary.getCardNumber());
        assertEquals("https://images.stub.example/card-3000.png", summary.getImageUrl().toString());
        assertTrue(summary.getShopDataList().isEmpty());

        // The image is derived from the charged value, saved, and then read back equal by
        // HomeImageUseCase.
        HomeImage image = HomeImage.Companion.fromQuoValue(charged.get(0).getQuoValue());
        succeed(new SaveHomeImage(settings, threads), new SaveHomeImage.Request(image));
        assertEquals(image, ((HomeImageUseCase.HomeImageResponse) succeed(new HomeImageUseCase(settings, threads), UseCase.EmptyRequestValue.INSTANCE)).getHomeImage());
    }

    @Test
    public void paymentWithTheOneTimeCodeIsSeen() throws Exception {
        register();
        DealWatchingUseCase barcode = new DealWatchingUseCase(deals, oneTimeCodes, new SystemDateProvider(), threads);
        // The 5000 value is charged before the one-time code is requested and before the payment
        // is made.
        succeed(new GetQuoValue(wallet, threads), new GetQuoValue.Request(QuoValueCodes.toQuoValueCode("TESTVALUE0005000")));
        DealWatchingUseCase.DealWatchingResponse code = (DealWatchingUseCase.DealWatchingResponse) succeed(barcode, UseCase.EmptyRequestValue.INSTANCE);
        // The one-time code is 16 characters long.
        assertEquals(16, code.getOneTimeCode().getCode().length());

        // Posts to the server directly, as a register would, paying 1200 with the one-time code;
        // the reply body doubles as the assertion message.
        String paid = post("register/pay", "BARCODE=" + code.getOneTimeCode().getCode() + "&AMOUNT=1200");
        assertTrue(paid, paid.contains("<SYORI_STS>000</SYORI_STS>"));
        // Watching with the code and its watching info finds the 1200 payment.
        DealWatcher.Result result = (DealWatcher.Result) succeed(new DealWatcher(deals, new SystemDateProvider(), threads),
                new DealWatcher.Request(code.getOneTimeCode(), code.getDealWatchingInfo()));
        assertEquals(1200L, ((DealWatcher.Result.Success) result).getDeal().getAmount());
        // watched once the code has long expired: nothing more to see
        Date later = new Date(code.getOneTimeCode().getExpiredTime().getTime() + 60_000L);
        assertSame(DealWatcher.Result.Empty.INSTANCE, succeed(new DealWatcher(deals, () -> later, threads),
                new DealWatcher.Request(code.getOneTimeCode(), code.getDealWatchingInfo())));

        List<Deal> history = ((GetDealsUseCase.GetDealsResponse) succeed(new GetDealsUseCase(deals, threads), UseCase.EmptyRequestValue.INSTANCE)).getDeals();
        // the charge and the payment
        assertEquals(2, history.size());
        // Only one of the two deals is checked, in either position, so the test does not depend on
        // the history's order.
        assertTrue(history.get(0).getAmount() == 1200L || history.get(1).getAmount() == 1200L);
    }

    @Test
    public void topicsAndCampaigns() throws Exception {
        register();
        TopicListUseCase.Response list = (TopicListUseCase.Response) succeed(
                new TopicListUseCase(topics, new SystemDateProvider(), settings, threads), new TopicListUseCase.Request(false));
        // The server's two seeded topics are listed.
        assertEquals(2, list.getTopics().size());
        Topic first = list.getTopics().get(0);
        assertFalse(((TopicExistsUseCase.TopicExistsResponse) succeed(new TopicExistsUseCase(topics, new SystemDateProvider(), settings, threads),
                new TopicExistsUseCase.TopicExistsRequest(false))).getExistsNewTopic());
        GetTopicUseCase topic = new GetTopicUseCase(topics, threads);
        assertEquals(first.getTopicId(), ((GetTopicUseCase.GetTopicResponse) succeed(topic, new GetTopicUseCase.GetTopicRequest(first))).getTopic().getTopicId());
        // Built from the first topic's fields but with id 999, which the server lacks, so fetching
        // it gives UnknownTopic.
        Topic unknown = new Topic("999", "gone", first.getContentType(), first.getPublishBegin(), null, false, null);
        assertEquals(SyoriStsLabel.UnknownTopic.INSTANCE, label(fail(topic, new GetTopicUseCase.GetTopicRequest(unknown))));

        List<CampaignInfo> listed = ((LoadCampaigns.Response) succeed(new LoadCampaigns(campaigns, settings, threads), UseCase.EmptyRequestValue.INSTANCE)).getCampaigns();
        assertFalse(listed.isEmpty());
        assertFalse(((CampaignExistsUseCase.CampaignExistsResponse) succeed(new CampaignExistsUseCase(campaigns, settings, threads),
                UseCase.EmptyRequestValue.INSTANCE)).getExistsNewCampaign());
        // every seeded campaign starts at noon, 2024-01-01
        for (CampaignInfo c : listed) assertEquals("202401011200", new SimpleDateFormat("yyyyMMddHHmm").format(c.getStartDate()));
        CampaignInfo instantWin = null;
        // The campaign with id C1001 is the one entered below.
        for (CampaignInfo c : listed) if (c.getCampaignId().getValue().equals("C1001")) instantWin = c;
        GetCampaignEntry entry = new GetCampaignEntry(campaigns, threads);
        // entering needs the campaign user's attributes first
        assertEquals(SyoriStsLabel.CampaignUserUnregistered.INSTANCE, label(fail(entry, new GetCampaignEntry.Request(instantWin))));
        // Sends birth year 1990, Gender.Woman and postal code 1000001; after this the same entry
        // request succeeds.
        succeed(new SubmitCampaignUser(campaignUsers, threads), new SubmitCampaignUser.Request(
                BirthYear.Companion.create(1990, java.util.Calendar.getInstance()), Gender.Woman, PostalCode.Companion.create("1000001")));
        assertNotNull(((GetCampaignEntry.Response) succeed(entry, new GetCampaignEntry.Request(instantWin))).getEntryResult());
    }

    @Test
    public void launchGateResetsSettingsWhoseKeyIsLostAndStopsOnARootedDevice() throws Exception {
        register();
        // The same gate runs three times: with the key present, after the key is deleted, and with
        // build tags of test-keys.
        CheckLaunchConditions gate = new CheckLaunchConditions(new CheckResetKeyStoreKey(settings), settings,
                new CheckGoogleApiAvailability(context), new CheckAllowedDevice(), threads);
        // With the key present the gate passes and the registered wallet is kept.
        succeed(gate, UseCase.EmptyRequestValue.INSTANCE);
        assertNotNull(settings.getWalletCode2());

        // the key store lost the key (data restored onto another device): the settings can never be read, so they go
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Deleting quo_pay_alias from the AndroidKeyStore makes the gate's next run clear the
        // stored settings.
        keyStore.deleteEntry("quo_pay_alias");
        succeed(gate, UseCase.EmptyRequestValue.INSTANCE);
        assertFalse(settings.hasStoredSettings());
        // A fresh store confirms that nothing readable is left.
        assertNull(new AppSettingsStore(context).getWalletCode2());

        // Each of these two use cases only needs to give a non-null response.
        assertNotNull(succeed(new LaunchMessageUseCase(new RemoteConfigRepository(new RemoteConfigApiImpl()), threads), UseCase.EmptyRequestValue.INSTANCE));
        assertNotNull(succeed(new PushNotificationUseCase(new NotificationStatusProvider(context), threads), UseCase.EmptyRequestValue.INSTANCE));

        // Build tags of test-keys make the gate fail with LaunchException; they are set last,
        // after every other check in the test.
        ShadowBuild.setTags("test-keys");
        assertTrue(fail(gate, UseCase.EmptyRequestValue.INSTANCE) instanceof LaunchException);
    }

    // ---------------------------------------------------------------------------------------------------------------

    private void register() throws Exception {
        succeed(new MailAddressAuthUseCase(mailAuth, threads),
                new MailAddressAuthUseCase.MailAddressAuthRequest(MailAddressFactory.INSTANCE.createMailAddress(MAIL)));
        succeed(new MailAuthUseCase(mailAuth, threads), new MailAuthUseCase.MailAuthRequest(
                MailAddressFactory.INSTANCE.createMailAddress(MAIL), new AuthCode(lastCode()), new Acceptance(true)));
    }

    /**
     * The code is the second space-separated field of the newest line in the mailbox file.
     */
    private String lastCode() throws Exception {
        List<String> box = Files.readAllLines(dataDir.resolve("mailbox.txt"));
        return box.get(box.size() - 1).split(" ")[1];
    }

    /**
     * Gives a six-digit code that always differs from the one passed in: 000000, or 111111 when
     * the code is 000000 itself.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    private String post(String path, String form) throws Exception {
        // Goes straight to the server, not through the app's clients, with a form-encoded body,
        // and returns the reply body as text.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/" + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static ErrorLabel label(Throwable error) {
        return ErrorLabel.factory.toLabel(error);
    }

    /**
     * Returns the success value, or throws an AssertionError with the use case's error as its
     * cause.
     */
    private static Object succeed(BaseUseCase useCase, UseCase.RequestValues request) throws Exception {
        Object[] outcome = run(useCase, request);
        if (outcome[1] != null) throw new AssertionError("failed: " + outcome[1], (Throwable) outcome[1]);
        return outcome[0];
    }

    /**
     * The reverse of succeed: returns the error, and throws if the use case succeeded.
     */
    private static Throwable fail(BaseUseCase useCase, UseCase.RequestValues request) throws Exception {
        Object[] outcome = run(useCase, request);
        if (outcome[1] == null) throw new AssertionError("succeeded: " + outcome[0]);
        return (Throwable) outcome[1];
    }

    /** Runs the use case as a screen does and waits for its callback on the main thread. */
    private static Object[] run(BaseUseCase useCase, UseCase.RequestValues request) throws Exception {
        // Slot 0 holds the value, slot 1 the error and slot 2 a done flag; the flag is kept apart
        // because a success may carry null.
        Object[] outcome = new Object[3];
        useCase.execute(request, value -> {
            outcome[0] = value;
            outcome[2] = Boolean.TRUE;
            return Unit.INSTANCE;
        }, error -> {
            outcome[1] = error;
            outcome[2] = Boolean.TRUE;
            return Unit.INSTANCE;
        });
        // The callbacks arrive on the main thread, which runs only when its looper is idled, so
        // the loop idles it every 10 ms until a callback has run or 30 seconds have passed.
        long end = System.currentTimeMillis() + 30_000;
        while (outcome[2] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A use case that never calls back fails here instead of hanging the test.
        assertTrue("no result within 30 s", outcome[2] != null);
        return outcome;
    }
}
