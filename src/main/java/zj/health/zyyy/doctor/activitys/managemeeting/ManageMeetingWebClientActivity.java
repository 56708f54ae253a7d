/*
 * Shows a meeting page in a JavaScript-enabled WebView, showing a loading view before the load and
 * hiding it at full progress. The page client sets saved when a loaded URL ends in
 * "action=saveItem". The back click handler in the view injector reads saved and webView to decide
 * where back goes. meetUrl and params pass through the instance-state helper on save and restore.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseLoadViewActivity;

@SuppressLint("SetJavaScriptEnabled")
public class ManageMeetingWebClientActivity extends BaseLoadViewActivity<Void> {
	
	String meetUrl;
	String params;
	WebView webView;
	boolean saved;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_meeting_webclient);
		ButterKnife.inject(this);
		// Runs before loadUrl, so a meetUrl restored from saved state is the one that gets loaded.
		InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
		new HeaderView(this).setTitle("gotomeeting");
		webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		showLoading();
		webView.loadUrl(meetUrl);
		webView.setWebViewClient(new WebViewClient(){ 
			@Override
			public void onPageFinished(WebView view, String url) { 
				super.onPageFinished(view, url);
				// After the save page has loaded, back leads to the home screen
				if (url.endsWith("action=saveItem")) {
					saved = true;
				}
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only progress 100, a finished load, ends the loading state that showLoading
				// started.
				if (newProgress == 100) {
					Message msg = Message.obtain();
					msg.what = 200;
					dismissLoading(msg);
				}
				
			}
		});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		InstanceStateHelper.saveInstanceState(this, outState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.destroy();
	}
	
	@Override
	protected final int getLoadViewId() {
		return R.id.loading;
	}
	
	@Override
	protected final int getContentViewId() {
		return R.id.webView1;
	}

}
