/*
 * Gives each test a running server and the app object, first resetting two database helper
 * singletons so no data carries over between tests. signIn writes the session and user keys
 * straight into AppConfig without going through a sign-in screen. await polls a condition while
 * draining the main looper, so work posted to the main thread can run.
 */
package zj.health.zyyy.doctor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import zj.health.zyyy.doctor.db.helper.ContacOpenDataBasetHelper;
import zj.health.zyyy.doctor.db.helper.NewsOpenDataBaseHelper;
import zj.health.zyyy.doctor.server.HospitalServer;

/**
 * Base of the tests that talk to the stand-in server: starts it, signs a doctor in the way the
 * app stores a sign-in, and waits for answers while running the main looper.
 */
public abstract class ServerTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own server.
     */
    protected final HospitalServer server = new HospitalServer();

    protected AppContext app;

    @Before
    public void startServer() throws Exception {
        // The app keeps its database helpers for the life of the process; each test is a new one.
        for (Class<?> helper : new Class<?>[] {ContacOpenDataBasetHelper.class, NewsOpenDataBaseHelper.class}) {
            Field instance = helper.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the object passed to set is null, and so is the new value.
            instance.set(null, null);
        }
        app = (AppContext) RuntimeEnvironment.getApplication();
        server.start();
    }

    @After
    public void stopServer() {
        // Stopped after every test, so the next test starts its own server.
        server.stop();
    }

    /** Signs the doctor in on the server and stores the session as UserModel.saveToConfig does. */
    protected void signIn(String loginName, String userId) {
        AppConfig config = AppConfig.getInstance(app);
        config.put("session_id", server.signIn(loginName));
        config.put("login_name", loginName);
        config.put("user_id", userId);
        config.put("login_status", "1");
    }

    protected static void await(BooleanSupplier done) {
        // A 30-second deadline; fail throws AssertionError, which ends the loop and the test.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Runs the tasks queued on the main looper, so work posted there, such as callbacks,
            // can make the condition true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms pause gives other threads time to produce answers between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
