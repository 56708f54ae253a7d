package zj.health.zyyy.doctor.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        List<JSONObject> received = server.received();
        assertEquals("api.nbyy.doctor.login", received.get(0).getString("api_name"));
        assertEquals("zhangwei", received.get(0).getJSONObject("params").getString("check_number"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", AppConfig.getInstance(app).getUserId());
    }

    @Test
    public void wrongPasswordStaysAndShowsTheServersMessage() {
        LoginActivity activity = typeAndSubmit("zhangwei", "999999");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(AppConfig.getInstance(app).get("session_id"));
    }
}
