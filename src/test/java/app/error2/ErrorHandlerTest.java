/*
 * Builds the user repository by hand against a local StubServer, and points the app at it through
 * the wallet.server system property. Each test first sets up a wallet and, if needed, a server
 * mode. It then makes getUserInfo fail and checks the ErrorLabel that the failure maps to. After
 * that it hands the error to ErrorHandler.showError on a plain fragment in a bare activity. Last,
 * it checks the dialog, the settings and the next started activity.
 */
package app.error2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import app.analytics.AnalyticsWrapper;
import app.api.request.AuthApiImpl;
import app.api.request.CardApiImpl;
import app.api.request.DeviceIdProviderImpl;
import app.api.request.ProfileApiImpl;
import app.api.request.WalletProviderImpl;
import app.belletix.api.PiApi;
import app.core.DefaultExecutionThreads;
import app.error.ErrorInfo;
import app.error.ErrorLabel;
import app.network.NetworkProvider;
import app.repository.CachedTokenRepository;
import app.repository.UserRepository;
import app.settings.AppSettingsStore;
import io.reactivex.schedulers.Schedulers;
import jp.calterio.android.quocardpay.R;
import jp.calterio.android.quocardpay.data.service.SyoriStsLabel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubkeystore.AndroidKeyStoreProvider;
import stubserver.StubServer;

/**
 * What the server's status codes make the app do: the status becomes the error's label, and the error handler
 * shows its message and takes its action.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlerTest {
    private StubServer server;
    private Application app;
    private AppSettingsStore settings;
    private UserRepository users;

    @Before
    public void setUp() throws Exception {
        // Robolectric has no AndroidKeyStore, so a provider for it is installed before any
        // settings object is built.
        AndroidKeyStoreProvider.install();
        // Port 0 lets the system pick a free port, which server.port() reports back.
        server = StubServer.start(0, Files.createTempDirectory("stub"));
        // The property is cleared in tearDown, so no later test reaches this server.
        System.setProperty("wallet.server", "http://127.0.0.1:" + server.port() + "/");
        app = ApplicationProvider.getApplicationContext();
        settings = new AppSettingsStore(app);
        NetworkProvider network = NetworkProvider.INSTANCE;
        DeviceIdProviderImpl deviceId = new DeviceIdProviderImpl(settings);
        // The token repository gets tokens through the auth API for the wallet stored in settings.
        CachedTokenRepository tokens = new CachedTokenRepository(
                new AuthApiImpl(network.createServiceApi(app, network.createNetworkChecker(app), deviceId)),
                new WalletProviderImpl(settings), new ProfileApiImpl(settings), Schedulers.single());
        // PiApi calls go through that same token repository, so they authenticate with the wallet
        // set in each test.
        PiApi piApi = network.createPiRepository(network.createPiApi(app, network.createNetworkChecker(app), deviceId),
                tokens, new DefaultExecutionThreads());
        // users is the only object the tests call; it reads the wallet from the same settings
        // store.
        users = new UserRepository(new WalletProviderImpl(settings), new CardApiImpl(piApi), settings, new AnalyticsWrapper(app));
    }

    @After
    public void tearDown() {
        System.clearProperty("wallet.server");
        server.stop();
    }

    @Test
    public void unknownUserClearsTheSettingsAndRestartsFromTheLaunchScreen() throws Exception {
        // a wallet the server does not know: 001
        settings.setWalletCode("0000000000000000");
        settings.setWalletPassword("password");
        // The error from a real server round trip, not one built in the test.
        Throwable error = error();
        assertEquals(SyoriStsLabel.UnknownUser.INSTANCE, ErrorLabel.factory.toLabel(error));

        Fragment screen = screen();
        show(screen, error);
        // The handler's message dialog is the latest one Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.alertMsg_unknownUser), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing OK runs the handler's action, and the idle below lets any work it posts to the
        // main thread finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new AppSettingsStore reads from storage, so a null wallet code shows the clearing
        // reached storage and not only this instance.
        assertNull(new AppSettingsStore(app).getWalletCode2());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("jp.calterio.android.quocardpay.presenter.launch.LaunchActivity", next.getComponent().getClassName());
    }

    @Test
    public void appVersionErrorOpensTheUpdateScreenInANewTask() throws Exception {
        settings.setWalletCode("0000000000000000");
        settings.setWalletPassword("password");
        // Switches the server so that it answers with the app-version status; the body is ignored.
        post("admin/force-update", "on");
        Throwable error = error();
        assertEquals(SyoriStsLabel.AppVersionError.INSTANCE, ErrorLabel.factory.toLabel(error));

        // No dialog is pressed here: showing the error alone must start the update screen.
        show(screen(), error);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("jp.calterio.android.quocardpay.presenter.updateapp.UpdateAppActivity", next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps just these two flags, so other flags on the intent do not fail the test.
        assertEquals(flags, next.getFlags() & flags);
        // Unlike the unknown-user case, the wallet code stays in the settings.
        assertNotNull(settings.getWalletCode2());
    }

    private Throwable error() {
        try {
            // blockingGet throws instead of returning the error.
            users.getUserInfo().blockingGet();
        } catch (RuntimeException e) {
            // blockingGet wraps the app's errors, which are checked Throwables
            return ErrorLabel.factory.toLabel(e) == null && e.getCause() != null ? e.getCause() : e;
        }
        // Reached only if the call succeeded, which neither test expects.
        throw new AssertionError("no error");
    }

    private static Fragment screen() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so the activity, and the dialogs shown over it, are
        // created with it.
        controller.get().setTheme(R.style.Theme_App);
        AppCompatActivity activity = controller.setup().get();
        Fragment fragment = new Fragment();
        // commitNow adds the fragment at once, so it is attached before showError is called.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "screen").commitNow();
        return fragment;
    }

    private static void show(Fragment fragment, Throwable error) {
        ErrorHandler.showError(fragment, ErrorInfo.factory.create(error));
        // Runs the main-thread work that showError posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void post(String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/" + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        // The reply is not read; the server only has to have switched mode before the next
        // request.
        HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }
}
