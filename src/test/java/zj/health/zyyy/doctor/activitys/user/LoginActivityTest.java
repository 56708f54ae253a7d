/*
 * Drives LoginActivity under Robolectric against the fake server from ServerTest and checks what
 * each sign-in path sends, starts and stores. typeAndSubmit builds a fresh activity, fills the
 * name and password fields and clicks submit. The reply comes back asynchronously, so each test
 * waits for it before reading the started activities, toasts, AppConfig values or the requests the
 * server recorded. Checks that fail before any request, such as field validation or the empty-name
 * check, assert that server.received() stays empty.
 */
package zj.health.zyyy.doctor.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /**
     * Every call builds a new activity, so the fields start from whatever LoginActivity restores
     * at creation, not from earlier input in the same test.
     */
    private LoginActivity typeAndSubmit(String name, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.pass)).setText(password);
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void signInOpensHomeAndKeepsTheSession() throws Exception {
        LoginActivity activity = typeAndSubmit("zhangwei", "123456");
        // The request runs off the main thread, so the test waits until an activity start is
        // queued; peek leaves it in the queue for getNextStartedActivity below.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        List<JSONObject> received = server.received();
        // The first recorded request must be the login call, and the typed name travels in its
        // params as check_number.
        assertEquals("api.nbyy.doctor.login", received.get(0).getString("api_name"));
        assertEquals("zhangwei", received.get(0).getJSONObject("params").getString("check_number"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The session is kept in AppConfig, and the user id read here comes from the server's
        // reply for this account.
        assertEquals("1001", AppConfig.getInstance(app).getUserId());
    }

    @Test
    public void wrongPasswordStaysAndShowsTheServersMessage() {
        LoginActivity activity = typeAndSubmit("zhangwei", "999999");
        // A refused login shows the server's own message text rather than a local string, so the
        // wait matches that exact text.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // No session id is stored when the server refuses the login.
        assertNull(AppConfig.getInstance(app).get("session_id"));
    }

    @Test
    public void invalidPasswordToastsAndSendsNothingAndSubmitNeedsBothFields() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_name)).setText("zhangwei");
        // With only the name filled in, submit stays disabled; it enables once both fields hold
        // text, even a three-character password that the click then rejects locally.
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        ((EditText) activity.findViewById(R.id.pass)).setText("123");
        assertTrue(activity.findViewById(R.id.submit).isEnabled());

        activity.findViewById(R.id.submit).performClick();
        // The short password is refused inside the activity with a toast, and no request goes out.
        assertEquals(activity.getString(R.string.login_password_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void rememberedPasswordIsShownAtTheNextStart() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.user_name)).setText("zhangwei");
        ((EditText) first.findViewById(R.id.pass)).setText("123456");
        // Clicking the checkbox ticks it, which asks the activity to remember the password for its
        // next start.
        first.findViewById(R.id.rember).performClick();
        first.findViewById(R.id.submit).performClick();
        await(first::isFinishing);

        // A second activity built after the first has finished must prefill both fields and the
        // ticked box from the stored settings.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("zhangwei", ((EditText) next.findViewById(R.id.user_name)).getText().toString());
        assertEquals("123456", ((EditText) next.findViewById(R.id.pass)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.rember)).isChecked());

        // Unticking the box and signing in again must remove the stored login_password setting.
        next.findViewById(R.id.rember).performClick();
        next.findViewById(R.id.submit).performClick();
        await(next::isFinishing);
        assertNull(AppConfig.getInstance(app).getSetting("login_password"));
    }

    @Test
    public void forgetPasswordNeedsANameAndGetPasswordSendsTheSmsAndCountsDown() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The SMS password button; its clickable state shows whether its countdown is running.
        Button getPass = activity.findViewById(R.id.get_pass);
        // With no name entered, the forget-password link shows a toast and sends nothing.
        activity.findViewById(R.id.forget_pass).performClick();
        assertEquals(activity.getString(R.string.login_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());
        assertTrue(getPass.isClickable());

        ((EditText) activity.findViewById(R.id.user_name)).setText("zhangwei");
        // Runs the main-looper tasks queued since the name was typed, before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        getPass.performClick();
        // The label's ending shows that the countdown has started after the SMS request was
        // accepted.
        await(() -> getPass.getText().toString().endsWith("秒后重新获取"));
        assertEquals("api.doctor.get.pwd", server.received().get(0).getString("api_name"));
        assertFalse(getPass.isClickable());
        // The fake server's data records exactly one SMS for the account.
        assertEquals(1, server.data().doctorByLoginName("zhangwei").getJSONArray("sms").length());
    }
}
