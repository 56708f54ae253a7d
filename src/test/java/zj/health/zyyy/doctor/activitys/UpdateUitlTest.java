/*
 * Exercises the app's version check and the update download it leads to. Starting home sends the
 * current version to the server; accepting the offer starts `UpdataService`, which the test runs
 * by hand so it downloads the package and asks to install it. The second test forces the
 * configured version up to check the silent and explicit "nothing newer" paths, and then stops the
 * server to check the failure toast.
 */
package zj.health.zyyy.doctor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.pelvofen.updata.manager.UpdataConfig;
import com.pelvofen.updata.manager.service.UpdataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class UpdateUitlTest extends ServerTest {

    @Test
    public void homeStartOffersTheNewerVersionAndTheServiceDownloadsAndInstallsIt() throws Exception {
        signIn("zhangwei", "1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The expected offer text is built from the same resource with "1.1", the version the
        // server reports.
        String offer = home.getString(R.string.update_new_version, "1.1");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && offer.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // The first request must carry the installed version, "1.0", as `version_num`.
        assertEquals("1.0", server.received().get(0).getJSONObject("params").getString("version_num"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedService();
        // The download URL is resolved against the configured API base, so only the path under the
        // host is fixed by the test.
        assertEquals(URI.create(UpdateUitl.setting(app, "url")).resolve("/download/zyyy_doctor_1.1.apk").toString(),
                download.getStringExtra("url"));
        assertEquals("1.1", download.getStringExtra("version"));
        assertEquals(R.drawable.ic_launcher, download.getIntExtra("ico", 0));

        // The service intent is only queued, so the test runs `UpdataService` itself and waits for
        // the install activity it starts once the file is written.
        Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The package has to land in the `storeDir` that `UpdataConfig` names, under the app's
        // external files directory.
        assertEquals(new File(app.getExternalFilesDir(null), UpdataConfig.getInstance(app).storeDir), apk.getParentFile());
        assertEquals("医生助手 1.1 安装包（替身）", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void nothingNewerIsToldOnlyWhenAskedAndAFailedCheckToo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // `versionNum` is private in `UpdataConfig`, so it is set by reflection to "1.1" to make
        // the server have nothing newer to offer.
        Field versionNum = UpdataConfig.class.getDeclaredField("versionNum");
        versionNum.setAccessible(true);
        versionNum.set(UpdataConfig.getInstance(app), "1.1");
        try {
            UpdateUitl.checkUpdate(activity, false);
            await(() -> server.received().size() == 1);
            // The sleep gives the background check time to post its result, and draining the
            // looper then shows that a silent check produced no toast and no dialog.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowToast.getLatestToast());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            UpdateUitl.checkUpdate(activity, true);
            await(() -> activity.getString(R.string.update_no_new).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The shared config instance is reset to "1.0" even if an assertion fails, so later
            // tests start from the normal version.
            versionNum.set(UpdataConfig.getInstance(app), "1.0");
        }
        // With the server stopped, an explicit check has to report `update_check_fail` instead of
        // staying silent.
        server.stop();
        UpdateUitl.checkUpdate(activity, true);
        await(() -> activity.getString(R.string.update_check_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
