/*
 * Shows a legal information page in a WebView under a header, with a progress bar that is hidden
 * when the page finishes loading.
 */
package zj.health.zyyy.doctor.activitys.about;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseActivity;

/**
 * 类名：LawActivity
 * 功能：法律信息
 *
 */
public class LawActivity extends BaseActivity {

	WebView webView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.law_info);
		new HeaderView(this).setTitleResource(R.string.about_law);
		progressBar=(ProgressBar) findViewById(R.id.law_progressBar_loading);
		webView = (WebView) findViewById(R.id.law_webview_loading);
		webView.loadUrl("http://wap.health.example/hospitalDisclaimer.htm?type=3&hospitalId=688");//法律法规
		// With a WebViewClient set, links open inside this WebView. onPageFinished hides the
		// progress bar, and nothing shows it again for later pages.
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}

		});
	}
}
