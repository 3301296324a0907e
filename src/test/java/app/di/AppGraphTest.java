package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.BaseUseCase;
import app.core.UseCase;
import app.model.ChargedQuoValue;
import app.usecase.GetChargedQuoValuesUseCase;
import app.usecase.GetExpirationDateUseCase;
import jp.calterio.android.quocardpay.StandInBackend;
import kotlin.Unit;

/**
 * The application's component as the app builds it: its use cases reach the stand-in server through the two API
 * clients and the one token repository of the graph.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {
    private StandInBackend backend;

    @Before
    public void startServer() throws Exception {
        backend = StandInBackend.start();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    @Test
    public void useCasesFromTheGraphReturnWhatTheServerHolds() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        backend.registerUser(app, "graph@mail.example");
        backend.charge("TESTVALUE0003000");
        // Both casts hold only while the test application is a HiltBaseApplication whose component
        // is a DaggerAppComponent.
        DaggerAppComponent graph = (DaggerAppComponent) ((HiltBaseApplication) app).generatedComponent();

        List<ChargedQuoValue> charged = ((GetChargedQuoValuesUseCase.ChargedQuoValuesResponse) succeed(
                graph.getChargedQuoValuesUseCase())).getQuoValues();
        assertEquals(1, charged.size());
        assertEquals(3000L, charged.get(0).getQuoValue().getBalance());
        // Another use case over the same repositories: the token fetched for the first call serves it too.
        assertEquals(1, ((GetExpirationDateUseCase.QuoValuesResponse) succeed(graph.getExpirationDateUseCase()))
                .getQuoValues().size());
        // One token request for two use cases shows the token repository is shared. There is one
        // apif1080 request per use case.
        assertEquals(1, backend.sent("/authApi/aif1000").size());
        assertEquals(2, backend.sent("/authApi/apif1080").size());
    }

    /** Runs the use case as a screen does and waits for its answer on the main thread. */
    private static Object succeed(BaseUseCase useCase) throws Exception {
        // Slot 0 holds the value and slot 1 the error. It is an array so the lambdas can write to
        // it.
        Object[] outcome = new Object[2];
        useCase.execute(UseCase.EmptyRequestValue.INSTANCE, value -> {
            outcome[0] = value;
            return Unit.INSTANCE;
        }, error -> {
            outcome[1] = error;
            return Unit.INSTANCE;
        });
        // The main looper is idled between sleeps so callbacks posted there can run. After 30
        // seconds it gives up, and the asserts below fail.
        long end = System.currentTimeMillis() + 30_000;
        while (outcome[0] == null && outcome[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(outcome[1]);
        assertNotNull(outcome[0]);
        return outcome[0];
    }
}
