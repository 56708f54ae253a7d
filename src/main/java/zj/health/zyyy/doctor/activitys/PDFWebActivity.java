/*
 * Shows a web page in a WebView, with a header title and a progress bar. On first creation the URL
 * and title come from the launching Intent's "url" and "title" extras; after recreation they come
 * from the saved bundle, and onSaveInstanceState writes them again. The WebView client cancels
 * SSL-error and HTTP-auth requests. It refuses links that do not start with "http" and shows the
 * progress bar from page start until page finish.
 */
package zj.health.zyyy.doctor.activitys;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.base.BaseActivity;

	public class PDFWebActivity extends BaseActivity {
	
		String url;
		String title;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Only a fresh start reads the Intent extras. A recreated activity gets url and title
			// from the saved bundle through InstanceStateHelper, so both must be set before the
			// title and the loadUrl call below use them.
			if(savedInstanceState == null){
				url = getIntent().getStringExtra("url");
				title = getIntent().getStringExtra("title");
			}
			else InstanceStateHelper.restoreInstanceState(this,savedInstanceState);
			
			// 设置网页加载界面
			setContentView(R.layout.pdfview);
			// 设置标题
			new HeaderView(this).setTitle(title);

			// 初始化网页控件
			webView = (WebView) ButterKnife.findById(this, R.id.webview);
			
			progressBar = (ProgressBar) ButterKnife.findById(this, R.id.proess);

			// 设置网页支持JavaScript
			webView.getSettings().setJavaScriptEnabled(true);
			// 支持缩放
			webView.getSettings().setSupportZoom(true);
			// 允许加载网络资源
			webView.getSettings().setBlockNetworkLoads(false);
			// 设置进入事件
			webView.setWebViewClient(new WebViewClient() {
				
				@Override
				public void onReceivedSslError(WebView view, SslErrorHandler handler,
						SslError error) {
					// 证书校验失败时不继续加载
					handler.cancel();
				}
				
				@Override
				public void onReceivedHttpAuthRequest(WebView view,
						HttpAuthHandler handler, String host, String realm) {
					handler.cancel();
				}

				@Override
				public boolean shouldOverrideUrlLoading(final WebView view, String url) {
					if (AppConfig.DEBUG)
						Log.e("hehe", "<<<< url : " + url);
					// Returning false lets the WebView load the link itself. A link such as
					// "mailto:x" fails the "http" prefix test and returns true, so the WebView
					// does not load it.
					if (!url.startsWith("http") && !url.startsWith("https"))
					{
						// 非 http 链接不在网页中加载
						return true;
					}
					else {
						return false;
					}
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					progressBar.setVisibility(View.VISIBLE);
				}
				
				@Override
				public void onPageFinished(WebView view, String url) {
					progressBar.setVisibility(View.GONE);
				}
				
			});

			webView.setWebChromeClient(new WebChromeClient());
			
			webView.loadUrl(url);
		}
		
		private WebView webView;
		private ProgressBar progressBar;
		
		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			// Runs after super so that url and title are added to the same outState bundle that
			// restoreInstanceState later receives.
			InstanceStateHelper.saveInstanceState(this, outState);
		}
	}
