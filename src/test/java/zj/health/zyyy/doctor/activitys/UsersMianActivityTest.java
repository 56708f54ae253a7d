/*
 * Covers the user profile screen: showing the stored user, the rows that open other screens, the
 * version check, picking and cropping an avatar that is uploaded and shown, a crop result with no
 * file, and logout. The avatar path runs the gallery result (request 5) into the crop screen
 * (request 10) and then into the upload, passing results back by hand through `ShadowActivity`.
 * Logout is followed through home, which hands over to the login screen.
 */
package zj.health.zyyy.doctor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.camera.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.about.AboutMainActivity;
import zj.health.zyyy.doctor.activitys.about.FeedBackActivity;
import zj.health.zyyy.doctor.activitys.about.LawActivity;
import zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity;
import zj.health.zyyy.doctor.activitys.user.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class UsersMianActivityTest extends ServerTest {

    /**
     * The name and department are stored in `AppConfig` before the screen is built, because the
     * header is filled from there when the screen is created.
     */
    private UsersMianActivity start() {
        signIn("zhangwei", "1001");
        AppConfig.getInstance(app).put("real_name", "张伟");
        AppConfig.getInstance(app).put("department", "心内科");
        return Robolectric.buildActivity(UsersMianActivity.class).setup().get();
    }

    /**
     * Clicks the view and returns the next activity that the application recorded as started, or
     * null when the click started none.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        UsersMianActivity activity = start();
        assertEquals("张伟", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        assertEquals("心内科", ((TextView) activity.findViewById(R.id.jobname)).getText().toString());
        // The `telnum` field shows the login name, not a phone number.
        assertEquals("zhangwei", ((TextView) activity.findViewById(R.id.telnum)).getText().toString());

        Intent lock = click(activity, R.id.patien_check);
        assertEquals(PatientLockingActivity.class.getName(), lock.getComponent().getClassName());
        // The lock screen opened from the profile gets `from` = 1 and `flag` = -1; both are
        // checked against a default of 0 so a missing extra would fail.
        assertEquals(1, lock.getIntExtra("from", 0));
        assertEquals(-1, lock.getIntExtra("flag", 0));
        assertEquals(FeedBackActivity.class.getName(), click(activity, R.id.msg_feedback).getComponent().getClassName());
        assertEquals(LawActivity.class.getName(), click(activity, R.id.msg_law).getComponent().getClassName());
        assertEquals(AboutMainActivity.class.getName(), click(activity, R.id.about).getComponent().getClassName());
        // The check button only starts a version request, so the test checks the API name of the
        // first request the server received.
        activity.findViewById(R.id.check_btn).performClick();
        await(() -> !server.received().isEmpty());
        assertEquals("api.app.version", server.received().get(0).getString("api_name"));
    }

    @Test
    public void pickedAndCroppedAvatarIsUploadedShownAndKept() throws Exception {
        // External storage is marked mounted for the pick and crop steps; the no-file test below
        // looks for `temp.jpg` under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UsersMianActivity activity = start();
        activity.findViewById(R.id.user_photo).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.user_photo_gallery).performClick();
        // Choosing the gallery closes the choice dialog before the picker is started.
        assertFalse(choice.isShowing());

        // A 400×300 solid red PNG is written to the cache directory to act as the image the
        // gallery returns.
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(5, gallery.requestCode);
        // Returning the file's URI with `RESULT_OK` for request 5 has to start the crop screen
        // with request 10.
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(10, crop.requestCode);
        // The crop activity is actually run on its intent so it can produce its output before the
        // crop result is delivered.
        Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup();
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The upload is done once the stored `photo` starts with the API base URL after `/api` is
        // replaced by `/photo/`.
        await(() -> String.valueOf(AppConfig.getInstance(app).get("photo")).startsWith(UpdateUitl.setting(app, "url").replace("/api", "/photo/")));
        // The server must have saved the same URL on the doctor's record.
        assertEquals(AppConfig.getInstance(app).get("photo"), server.data().doctorByLoginName("zhangwei").optString("photo"));
        ImageView avatar = activity.findViewById(R.id.user_photo);
        await(() -> {
            Drawable shown = avatar.getDrawable();
            // The shown avatar must be 80 px wide and still clearly red at its centre pixel (40,
            // 40); the red/green thresholds leave room for scaling and compression.
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 80
                    && Color.red(((BitmapDrawable) shown).getBitmap().getPixel(40, 40)) > 200
                    && Color.green(((BitmapDrawable) shown).getBitmap().getPixel(40, 40)) < 60;
        });
    }

    @Test
    public void cropResultWithoutAFileUploadsNothing() {
        UsersMianActivity activity = start();
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a missing file decodes to null, as on Android
        new File(Environment.getExternalStorageDirectory(), "temp.jpg").delete();
        // A crop result (request 10) delivered with no output file must not send any request.
        activity.onActivityResult(10, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void logoutEndsTheSessionAndGoesBackThroughHomeToLogin() {
        UsersMianActivity activity = start();
        activity.findViewById(R.id.logout_btn).performClick();
        await(activity::isFinishing);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Logout finishes the profile screen and returns to home with `exit` set, after storing
        // `login_status` as "0".
        assertTrue(home.getBooleanExtra("exit", false));
        assertEquals("0", AppConfig.getInstance(app).get("login_status"));

        // Handing home the exit intent through `newIntent` has to start the login screen and
        // finish home.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class).setup().newIntent(home).get();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(homeActivity.isFinishing());

        UsersMianActivity again = Robolectric.buildActivity(UsersMianActivity.class).setup().get();
        // A profile screen opened after logout still works, but its submit action only gets the
        // expired-login toast and the screen stays open.
        again.findViewById(R.id.submit).performClick();
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
