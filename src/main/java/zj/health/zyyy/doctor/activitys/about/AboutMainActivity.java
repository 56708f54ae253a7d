/*
 * Shows the about screen under a header title. Its three actions are wired by the view injector,
 * which calls checkUpdate, openLaw and openFeedBack.
 */
package zj.health.zyyy.doctor.activitys.about;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.UpdateUitl;
import zj.health.zyyy.doctor.base.BaseLoadingActivity;

/**
 * 类名：AboutMainActivity 功能：关于
 */
public class AboutMainActivity extends BaseLoadingActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_info);
		new HeaderView(this).setTitleResource(R.string.about_imed);
		// Injection must follow setContentView, because it looks up views from that layout and
		// throws if any is missing.
		ButterKnife.inject(this);
	}

	public void checkUpdate() {
		// This is the same update check, with the same true argument, as the user centre's check
		// button.
		UpdateUitl.checkUpdate(AboutMainActivity.this,
				true);
	}

	/**
	 * Reached through AboutMainActivity$$ViewInjector.
	 */
	public void openLaw() {
		Intent i = new Intent(
				AboutMainActivity.this,
				LawActivity.class);
		startActivity(i);
	}

	/**
	 * Reached through AboutMainActivity$$ViewInjector.
	 */
	public void openFeedBack() {
		Intent i = new Intent(
				AboutMainActivity.this,
				FeedBackActivity.class);
		startActivity(i);
	}
}
