/*
 * Integration tests that run the app's real API clients and repositories over HTTP against a
 * StubServer, with a relay HttpServer placed between them. setUp starts both on free ports and
 * points the wallet.server system property at the relay. It then builds one CachedTokenRepository
 * and one PiApi, which every repository under test shares. Each request passes through relay,
 * which counts it per path in calls and then either answers with the next status queued for that
 * path in injected or forwards it to the StubServer. Tests first register a user, then queue
 * statuses with inject and check the per-path counts with count.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.AnalyticsWrapper;
import app.api.request.AuthApiImpl;
import app.api.request.CampaignApiImpl;
import app.api.request.DeviceIdProviderImpl;
import app.api.request.MailAuthApiImpl;
import app.api.request.PrefWalletIdProvider;
import app.api.request.ProfileApiImpl;
import app.api.request.RedeemApiImpl;
import app.api.request.WalletCodeApiImpl;
import app.api.request.WalletProviderImpl;
import app.belletix.api.FetusValueCodeException;
import app.belletix.api.PiApi;
import app.core.DefaultExecutionThreads;
import app.error.ErrorCarrier;
import app.error.NetworkStateChecker;
import app.model.Acceptance;
import app.model.CampaignInfo;
import app.model.ExternalCampaign;
import app.model.InstantWinCampaign;
import app.model.MailAddressFactory;
import app.model.QuoValue;
import app.model.QuoValueCodes;
import app.repository.CachedTokenRepository;
import app.repository.CampaignRepository;
import app.repository.MailAuthRepository;
import app.repository.QuoValueRepository;
import app.repository.QuoValueLookupRepository;
import app.settings.AppSettingsStore;
import app.value.AuthCode;
import io.reactivex.schedulers.Schedulers;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubkeystore.AndroidKeyStoreProvider;
import stubserver.StubServer;

/**
 * The app's own API clients, token repository and repositories against the stand-in server over HTTP. A relay
 * between them counts the calls and can answer a call once with a given SYORI_STS, as the real server does when a
 * token is unknown (A70) or expired (A71), or asks for a retry (012, 120).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {
    private static final String MAIL = "user@mail.example";

    /**
     * Temporary directory the StubServer keeps its files in; register reads the mailbox file from
     * here.
     */
    private Path dataDir;
    private StubServer server;
    private HttpServer relay;
    /**
     * Requests per URL path, counted on the relay's own thread and read from the test thread,
     * hence a concurrent map.
     */
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    /**
     * Statuses to answer with per path, taken front first, one per request, until the queue is
     * empty.
     */
    private final Map<String, Deque<String>> injected = new ConcurrentHashMap<>();
    private AppSettingsStore settings;
    private QuoValueRepository wallet;
    private QuoValueLookupRepository lookup;
    private MailAuthRepository mailAuth;
    private CampaignRepository campaigns;

    @Before
    public void setUp() throws Exception {
        // Installed first, before the settings store and the clients below are created.
        AndroidKeyStoreProvider.install();
        dataDir = Files.createTempDirectory("stub");
        // Port 0 lets the system pick a free port, which server.port() reports to the relay.
        server = StubServer.start(0, dataDir);
        // Bound to loopback on a free port; a backlog of 0 leaves the queue length to the system
        // default.
        relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler at the root context receives every path.
        relay.createContext("/", this::relay);
        relay.start();
        // The clients below are built after this, with the relay's port; tearDown clears the
        // property again.
        System.setProperty("wallet.server", "http://127.0.0.1:" + relay.getAddress().getPort() + "/");

        Context context = ApplicationProvider.getApplicationContext();
        settings = new AppSettingsStore(context);
        NetworkProvider network = NetworkProvider.INSTANCE;
        NetworkStateChecker checker = network.createNetworkChecker(context);
        DeviceIdProviderImpl deviceId = new DeviceIdProviderImpl(settings);
        CachedTokenRepository tokens = new CachedTokenRepository(new AuthApiImpl(network.createServiceApi(context, checker, deviceId)),
                new WalletProviderImpl(settings), new ProfileApiImpl(settings), Schedulers.single());
        PiApi piApi = network.createPiRepository(network.createPiApi(context, checker, deviceId), tokens, new DefaultExecutionThreads());
        // The last argument is a lambda that ignores whatever is passed to it.
        wallet = new QuoValueRepository(new RedeemApiImpl(piApi), new WalletCodeApiImpl(piApi), new WalletProviderImpl(settings), error -> { });
        lookup = new QuoValueLookupRepository(new WalletCodeApiImpl(piApi));
        mailAuth = new MailAuthRepository(new MailAuthApiImpl(piApi), settings, new ProfileApiImpl(settings),
                new PrefWalletIdProvider(settings), new AnalyticsWrapper(context));
        campaigns = new CampaignRepository(new WalletProviderImpl(settings), new CampaignApiImpl(piApi));
    }

    @After
    public void tearDown() {
        System.clearProperty("wallet.server");
        relay.stop(0);
        server.stop();
    }

    @Test
    public void registersChargesAndReadsTheWalletsValues() throws Exception {
        register();
        // A completed registration stores a 16-character wallet code.
        assertEquals(16, settings.getWalletCode2().length());

        // The charge is awaited so that it has finished before the read.
        wallet.fetchQuoValue(QuoValueCodes.toQuoValueCode("TESTVALUE0003000")).blockingAwait();
        List<QuoValue> values = wallet.getWallet(false).blockingGet().getQuoValues();
        assertEquals(1, values.size());
        assertEquals("TESTVALUE0003000", values.get(0).getCode().getValue());
        assertEquals(3000L, values.get(0).getBalance());
        // One token each for the mail auth (A0004) and the registration (A0005); the wallet's token (A0002) is
        // fetched for the charge and reused for the read.
        assertEquals(3, count("/authApi/aif1000"));
    }

    @Test
    public void campaignCallsOnTheCampaignHostReachTheServerToo() throws Exception {
        register();
        List<CampaignInfo> list = campaigns.getCampaigns().blockingGet();
        // The seeded server returns three campaigns: the first is an instant-win campaign and the
        // third an external one.
        assertEquals(3, list.size());
        assertTrue(list.get(0) instanceof InstantWinCampaign);
        assertTrue(list.get(2) instanceof ExternalCampaign);
        // One request counted by the relay shows the campaign list reached the server through
        // wallet.server.
        assertEquals(1, count("/campaigns/unified"));
    }

    @Test
    public void valueCodeLookupErrorsCarryTheirLabels() {
        try {
            // The lookup of a code whose value is not valid yet fails, and the check looks at the
            // cause of what blockingGet throws.
            lookup.getQuoValue(QuoValueCodes.toQuoValueCode("TESTFUTURE001000")).blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof FetusValueCodeException);
        }
        // A code the server does not know maps to the InvalidValueCode label.
        assertSame(SyoriStsLabel.InvalidValueCode.INSTANCE, labelOf(() -> lookup.getQuoValue(QuoValueCodes.toQuoValueCode("ZZZZZZZZZZZZZZZZ")).blockingGet()));
    }

    @Test
    public void unknownOrExpiredTokenIsFetchedAgainAndTheCallRetried() throws Exception {
        register();
        // Worked through: the first apif1080 call gets A70 and the second gets A71, and each makes
        // the token repository fetch a new token and retry; the third call is forwarded. Adding
        // the wallet token fetched before the first call, aif1000 rises by 1 + 2 = 3 and apif1080
        // is called 3 times.
        inject("/authApi/apif1080", "A70");
        inject("/authApi/apif1080", "A71");
        int tokensBefore = count("/authApi/aif1000");
        assertEquals(0, wallet.getWallet(false).blockingGet().getQuoValues().size());
        assertEquals(tokensBefore + 3, count("/authApi/aif1000"));
        assertEquals(3, count("/authApi/apif1080"));
    }

    @Test
    public void retryAndCodeCreationErrorsAreRetriedWithTheSameToken() throws Exception {
        register();
        // Here both injected replies lead to a retry without a new token: the token fetched for
        // the first call is reused, so aif1000 rises by only 1 while apif1080 is still called 3
        // times, the third one forwarded.
        inject("/authApi/apif1080", "012");
        inject("/authApi/apif1080", "120");
        int tokensBefore = count("/authApi/aif1000");
        long start = System.currentTimeMillis();
        assertEquals(0, wallet.getWallet(false).blockingGet().getQuoValues().size());
        assertTrue(System.currentTimeMillis() - start >= 1000); // 012 waits before the next try
        assertEquals(tokensBefore + 1, count("/authApi/aif1000"));
        assertEquals(3, count("/authApi/apif1080"));
    }

    @Test
    public void retriesStopAfterThreeTriesWithTheLastError() throws Exception {
        register();
        // Three 120 replies use up all three tries, so the last reply's label comes out and no
        // fourth call is made.
        inject("/authApi/apif1080", "120");
        inject("/authApi/apif1080", "120");
        inject("/authApi/apif1080", "120");
        assertSame(SyoriStsLabel.CodeCreationError.INSTANCE, labelOf(() -> wallet.getWallet(false).blockingGet()));
        assertEquals(3, count("/authApi/apif1080"));
    }

    /**
     * Registers MAIL the way the app does: asks for an auth code, takes the second space-separated
     * field of the last line of mailbox.txt in the server's data directory as the code, and
     * confirms the address with an acceptance of true.
     */
    private void register() throws Exception {
        mailAuth.sendAuthCode(MailAddressFactory.INSTANCE.createMailAddress(MAIL)).blockingAwait();
        List<String> mailbox = Files.readAllLines(dataDir.resolve("mailbox.txt"));
        String code = mailbox.get(mailbox.size() - 1).split(" ")[1];
        mailAuth.registerMailAddress(MailAddressFactory.INSTANCE.createMailAddress(MAIL), AuthCode.Companion.create(code),
                new Acceptance(true)).blockingAwait();
    }

    /**
     * Runs the call and returns the label of the error it throws: the cause when the thrown
     * exception has one, else the exception itself, which must be an ErrorCarrier. A call that
     * does not throw fails the test.
     */
    private static Object labelOf(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Throwable t = e.getCause() != null ? e.getCause() : e;
            return ((ErrorCarrier) t).getLabel();
        }
        throw new AssertionError("no error");
    }

    private void inject(String path, String sts) {
        // Creates the queue on first use; statuses for one path are answered in the order they
        // were queued.
        injected.computeIfAbsent(path, p -> new ArrayDeque<>()).add(sts);
    }

    private int count(String path) {
        // A path never requested has no counter yet and counts as 0.
        AtomicInteger n = calls.get(path);
        return n == null ? 0 : n.get();
    }

    private void relay(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        // Counted before deciding how to answer, so injected replies are counted too.
        calls.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        // The body is read up front so that it can be forwarded unchanged.
        byte[] body = ex.getRequestBody().readAllBytes();
        Deque<String> queue = injected.get(path);
        // poll gives null once the path's queue is empty, which sends the request on to the
        // server.
        String sts = queue == null ? null : queue.poll();
        byte[] reply;
        if (sts != null) {
            // A minimal reply that carries only the injected status and a detail code of 0000.
            reply = ("<RESPONSE><SYORI_STS>" + sts + "</SYORI_STS><SYOSAI_CD>0000</SYOSAI_CD></RESPONSE>").getBytes(StandardCharsets.UTF_8);
        } else {
            // Same path and query on the StubServer's port; only the host and port differ.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + ex.getRequestURI()).openConnection();
            c.setRequestMethod(ex.getRequestMethod());
            // Only these three request headers are copied over.
            for (String h : new String[]{"Authorization", "X-Wallet-Code", "Content-Type"}) {
                if (ex.getRequestHeaders().getFirst(h) != null) c.setRequestProperty(h, ex.getRequestHeaders().getFirst(h));
            }
            // Output is opened only when there is a body to send.
            if (body.length > 0) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            try (InputStream in = c.getInputStream()) {
                reply = in.readAllBytes();
            }
        }
        // Every reply, injected or forwarded, goes back with status 200, an XML content type and a
        // fixed length.
        ex.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
        ex.sendResponseHeaders(200, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }
}
