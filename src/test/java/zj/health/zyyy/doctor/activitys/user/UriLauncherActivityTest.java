/*
 * Checks that a browsable login link is routed to UriLauncherActivity and passed on. The launcher
 * reads the link's l and p query values and starts LoginActivity with them as the name and pass
 * extras. A LoginActivity started with such an intent then signs in without any typing.
 */
package zj.health.zyyy.doctor.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class UriLauncherActivityTest extends ServerTest {

    @Test
    public void loginLinkSignsInWithItsNameAndPassword() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/login/dl.htm?l=zhangwei&p=123456"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's intent filter must resolve this VIEW link, with the browsable category,
        // to the launcher.
        assertEquals(UriLauncherActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        Robolectric.buildActivity(UriLauncherActivity.class, view).setup();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // LoginActivity is built with the exact intent the launcher produced, so the sign-in runs
        // from its extras.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("zhangwei", server.received().get(0).getJSONObject("params").getString("check_number"));
    }

    @Test
    public void loginLinkWithAnEmptyValueOpensTheLoginScreen() {
        Robolectric.buildActivity(UriLauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/login/dl.htm?l=zhangwei&p="))).setup();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals("zhangwei", login.getStringExtra("name"));
        assertEquals("", login.getStringExtra("pass"));
    }
}
