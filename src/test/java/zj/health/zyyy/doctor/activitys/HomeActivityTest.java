/*
 * Checks the home screen of a signed-in user: the text of the top banner pager with and without
 * stored slots, where each tile leads, the two-press back exit, and the tile that either launches
 * an installed companion news app or offers to download it.
 */
package zj.health.zyyy.doctor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.pelvofen.updata.manager.service.UpdataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.drug.DrugCategoryList;
import zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity;
import zj.health.zyyy.doctor.activitys.tools.ToolMainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {

    /**
     * Home is only built after signing in, because the tiles and the news launch read the session.
     */
    private HomeActivity start() {
        signIn("zhangwei", "1001");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void pagerShowsTheDefaultOrTheStoredSlots() {
        HomeActivity home = start();
        // With no stored slots, the banner note falls back to `top_ad_hint` formatted with the app
        // name.
        assertEquals(home.getString(R.string.top_ad_hint, home.getString(R.string.app_name)), home.note.getText().toString());

        // Slots are read from the `pictrue_config` preferences under numbered
        // `top_pic_`/`top_text_` keys, so a fresh home shows the stored text.
        app.getSharedPreferences("pictrue_config", Context.MODE_PRIVATE).edit()
                .putString("top_pic_1", UpdateUitl.setting(app, "url") + "/none.jpg").putString("top_text_1", "院内新闻").commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("院内新闻", home.note.getText().toString());
        assertEquals(3, home.pager.getAdapter().getCount());
    }

    @Test
    public void tilesOpenTheirModulesOrToastAndBackTwiceCloses() {
        HomeActivity home = start();
        // `tiles` and `screens` are parallel arrays: the tile at index i must start the screen
        // class at the same index.
        int[] tiles = {R.id.action1, R.id.action2, R.id.action5, R.id.action6, R.id.action8, R.id.home_more};
        Class<?>[] screens = {NewsMianActivity.class, ContactsMainActivity.class, ManagePatientMainActivity.class,
                DrugCategoryList.class, ToolMainActivity.class, UsersMianActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // The looper is drained because a click may post the start instead of starting the
            // screen at once.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // These two tiles start nothing and only show the "in development" toast; the reset makes
        // sure the toast checked is the one this click produced.
        for (int tile : new int[] {R.id.action4, R.id.action7}) {
            ShadowToast.reset();
            home.findViewById(tile).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("该功能正在开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only warns with `double_back`; the second one
        // finishes home.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.double_back), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void newsAppStartsWhenInstalledElseItIsDownloadedFromTheSetting() {
        HomeActivity home = start();
        // While the news package is not installed, the tile asks first, and accepting starts
        // `UpdataService` with the download URL taken from the `news_app_url` setting.
        home.findViewById(R.id.action3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.opennews_update_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.download_opennews_msg), ShadowToast.getTextOfLatestToast());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
        assertEquals(UpdateUitl.setting(app, "news_app_url"), download.getStringExtra("url"));
        // The setting must point at the local test server, so the download never leaves the test.
        assertTrue(download.getStringExtra("url").startsWith("http://127.0.0.1:"));
        assertEquals(home.getString(R.string.opennews_update), download.getStringExtra("name"));

        PackageInfo news = new PackageInfo();
        news.packageName = "com.onenews";
        // Once the package is registered with the shadow package manager, the same tile launches
        // the app's main activity directly and passes the signed-in login name.
        shadowOf(app.getPackageManager()).installPackage(news);
        home.findViewById(R.id.action3).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("com.onenews.MainActivity", open.getComponent().getClassName());
        assertEquals("zhangwei", open.getStringExtra("login_name"));
    }
}
