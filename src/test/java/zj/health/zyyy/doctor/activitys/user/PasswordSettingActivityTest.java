/*
 * Tests PasswordSettingActivity for a signed-in user. submit builds a fresh activity, fills the
 * code field and both new-password fields, and clicks submit. A success must finish the activity,
 * open LoginActivity and change the password held by the fake server. A mismatch between the new
 * passwords is caught locally, while a wrong code is refused by the server and leaves the password
 * unchanged.
 */
package zj.health.zyyy.doctor.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class PasswordSettingActivityTest extends ServerTest {

    private PasswordSettingActivity submit(String code, String password1, String password2) {
        PasswordSettingActivity activity = Robolectric.buildActivity(PasswordSettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.code)).setText(code);
        ((EditText) activity.findViewById(R.id.password_1)).setText(password1);
        ((EditText) activity.findViewById(R.id.password_2)).setText(password2);
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void changesThePasswordAndOpensTheLoginScreen() {
        // signIn sets up the session the request needs before the activity is built.
        signIn("zhangwei", "1001");
        PasswordSettingActivity activity = submit("123456", "654321", "654321");
        // Finishing marks the server's acceptance; the next started activity must then be the
        // login screen.
        await(activity::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("654321", server.data().doctorByLoginName("zhangwei").optString("password"));
    }

    @Test
    public void differentNewPasswordsOrAWrongCodeChangeNothing() {
        signIn("zhangwei", "1001");
        // Mismatched new passwords are rejected locally with a toast, and nothing is sent.
        PasswordSettingActivity activity = submit("123456", "654321", "654322");
        assertEquals(activity.getString(R.string.password_setting_differ), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());

        // The code field is checked against the stored password (123456 passes above), so 111111
        // reaches the server and is refused with the server's own message; the activity stays
        // open.
        activity = submit("111111", "654321", "654321");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("123456", server.data().doctorByLoginName("zhangwei").optString("password"));
    }
}
