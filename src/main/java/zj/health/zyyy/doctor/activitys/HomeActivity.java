/*
 * Home screen. onCreate inflates the layout, binds views, checks for updates and sets up an
 * auto-scrolling pager with a note text and three indicator dots, with the pager's height
 * following the screen width. Tile clicks call the public open and show methods, each of which
 * starts another screen or shows a toast. The OneNews tile launches an external app, or offers to
 * download it through UpdataService, with the confirm dialog answered by onClick(DialogInterface,
 * int). Notification intents open the matching message screen, an exit extra returns to login, and
 * back must be pressed twice within three seconds to leave.
 */
package zj.health.zyyy.doctor.activitys;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvofen.updata.manager.service.UpdataService;
import com.pelvofen.widget.CatchViewPager;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HomePagerAdapter;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.contact.group.GroupMessageActivity;
import zj.health.zyyy.doctor.activitys.drug.DrugCategoryList;
import zj.health.zyyy.doctor.activitys.news.NewsInstantMessagingTalkActivity;
import zj.health.zyyy.doctor.activitys.news.NewsMessagesListActivity;
import zj.health.zyyy.doctor.activitys.news.NewsNoticeListActivity;
import zj.health.zyyy.doctor.activitys.news.NewsSystemDetailActivity;
import zj.health.zyyy.doctor.activitys.patient.ManagePatientMainActivity;
import zj.health.zyyy.doctor.activitys.tools.ToolMainActivity;
import zj.health.zyyy.doctor.activitys.user.LoginActivity;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.MyPackageInstaller;
import zj.health.zyyy.doctor.util.Toaster;

public class HomeActivity extends BaseLoadingActivity implements DialogInterface.OnClickListener, View.OnClickListener {
	CatchViewPager pager;
	TextView note;
	ImageView newsTip;
	ImageView dot1, dot2, dot3;
	private HomePagerAdapter pagerAdapter;
	/**
	 * Time in milliseconds of the last back press that showed the hint. It starts at 0, so the
	 * first press always shows the hint.
	 */
	private long lastBackPressTime;
	private long backPressInterval = 50;
	// the note text is hidden when this is "103"
	String statusCode = "100";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_home);
		// inject must follow setContentView because it looks the views up in the inflated layout
		// and throws if any is missing; setupPager below relies on those fields.
		ButterKnife.inject(this);
		UpdateUitl.checkUpdate(this,false);

		setupPager();
		// Skipped when the activity is recreated with saved state, so a notification's screen is
		// not opened a second time.
		if (savedInstanceState == null) {
			openMessageScreen(getIntent());
		}
	}

	private void setupPager() {
		adjustPagerHeight();
		pagerAdapter = new HomePagerAdapter(this);
		if (statusCode.equals("103")) {
			note.setVisibility(View.GONE);
		}
		pager.setNoteText(note);
		pager.setAdapter(pagerAdapter);
		pager.addIndicator(dot1);
		pager.addIndicator(dot2);
		pager.addIndicator(dot3);
		pager.setFocused(R.drawable.bt_focused);
		pager.setNormal(R.drawable.bt_normal);
		pager.setChange(true);
	}

	// keeps the pager at a 520:205 aspect ratio of the screen width
	private void adjustPagerHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = 205;
		// Integer arithmetic that multiplies before dividing: a 1080-pixel-wide screen gives 1080
		// * 205 / 520 = 425 pixels, truncated from 425.77.
		height = width * height / 520;
		pager.getLayoutParams().height = height;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// With an exit extra, LoginActivity is started and this screen finishes.
		checkExitExtra(intent);
		openMessageScreen(intent);
	}

	/**
	 * A tapped push notification (NotificationHelper) opens this screen with the extra type and,
	 * where it has one, target; this opens the screen of that message over it.
	 */
	private void openMessageScreen(Intent intent) {
		Class<?> screen = null;
		// A missing type reads as 0. Like any value other than 2, 3, 4, 8 or 10, it leaves screen
		// null, so nothing opens.
		switch (intent.getIntExtra("type", 0)) {
		case 2:
			screen = GroupMessageActivity.class;
			break;
		case 3:
			screen = NewsMessagesListActivity.class;
			break;
		case 4:
			screen = NewsNoticeListActivity.class;
			break;
		case 8:
			screen = NewsInstantMessagingTalkActivity.class;
			break;
		case 10:
			screen = NewsSystemDetailActivity.class;
			break;
		}
		if (screen != null) {
			// target (and name, content) as the screen reads them; the group chat reads it as id.
			startActivity(new Intent(this, screen).putExtras(intent).putExtra("id", intent.getLongExtra("target", 0)));
		}
	}

	private boolean checkExitExtra(Intent intent) {
		// A null intent or a missing exit extra returns false and leaves the screen open.
		if (intent != null && intent.getBooleanExtra("exit", false)) {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
			return true;
		} else
			return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Auto-scroll runs only while the screen is in the foreground; onPause stops it again.
		pager.startAutoScroll();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pager.stopAutoScroll();
	}

	public void openNews() {
		startActivity(new Intent(this, NewsMianActivity.class));
	}

	public void openContacts() {
		startActivity(new Intent(this, ContactsMainActivity.class));
	}

	public void showComingSoon() {
		Toaster.show(this, "该功能正在开发中，敬请期待！");
	}

	public void showPendingFeature() {
		Toaster.show(this, "该功能正在开发中，敬请期待！");
	}

	public void openPatients() {
		startActivity(new Intent(this, ManagePatientMainActivity.class));
	}

	public void openDrugs() {
		startActivity(new Intent(this, DrugCategoryList.class));
	}

	public void openOneNews() {

		// When the external app is installed, it opens directly with the login name from
		// AppConfig. Otherwise a confirm dialog is shown, and its buttons are handled by this
		// activity's onClick(DialogInterface, int).
		if (MyPackageInstaller.isInstalled(this, "com.onenews")) {
			Intent intent = new Intent();
			intent.putExtra("login_name", AppConfig.getInstance(this).get("login_name"));
			intent.setComponent(new ComponentName("com.onenews", "com.onenews.MainActivity"));
			startActivity(intent);
		} else {
			DialogHelper.createConfirmDialog(this, getString(R.string.opennews_update_msg), this).show();
		}
	}

	public void openTools() {
		startActivity(new Intent(this, ToolMainActivity.class));
	}

	public void openUsers() {
		startActivity(new Intent(this, UsersMianActivity.class));
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button starts the download; any other button does nothing here.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Toaster.show(this, R.string.download_opennews_msg);
			// UpdataService receives the download URL from the news_app_url setting, an empty
			// version, and the name and icon to show.
			startService(new Intent(this, UpdataService.class)
					.putExtra("url", UpdateUitl.setting(this, "news_app_url"))
					.putExtra("version", "")
					.putExtra("name", getString(R.string.opennews_update))
					.putExtra("ico", R.drawable.ic_launcher));
		}
	}

	@Override
	public void onClick(View v) {

	}

	// ---------------------返回键的点击事件
	// -----------------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second back press within 3000 ms finishes the activity and then returns false,
			// leaving the key to default handling. Otherwise the time is recorded, the hint is
			// shown and the press is consumed. For example, presses at t and t+2500 ms exit, while
			// a press at t+3500 ms shows the hint again. Keys other than back return false.
			if (System.currentTimeMillis() - lastBackPressTime < 3000L) {
				finish();
			} else {
				lastBackPressTime = System.currentTimeMillis();
				Toaster.show(this, R.string.double_back);
				return true;
			}
		}
		return false;
	}

}
