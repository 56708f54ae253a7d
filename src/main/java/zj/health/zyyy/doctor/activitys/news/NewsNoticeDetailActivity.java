/*
 * Shows one notice in a web view. onCreate binds the views, restores saved state and then loads
 * the notice by noticeId and the current login name. The first matching NoticeDB row gives the
 * header title and the URL to load, and disableNotice is called for that notice before display.
 * The progress bar stays until the page finishes loading, then the web view is shown.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import butterknife.ButterKnife;
import zj.health.zyyy.doctor.HeaderView;
import zj.health.zyyy.doctor.InstanceStateHelper;
import zj.health.zyyy.doctor.base.BaseActivity;
import zj.health.zyyy.doctor.db.NoticeDB;
import zj.health.zyyy.doctor.util.ViewUtils;

@SuppressWarnings({"deprecation"})
public class NewsNoticeDetailActivity extends BaseActivity {

    WebView     webview;
    ProgressBar pb_loading;

    long        noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903099);

        ButterKnife.inject(this);
        // Must come before loadNotice, which reads noticeId.
        restoreState(savedInstanceState);

        loadNotice();
    }

    private void restoreState(Bundle savedInstanceState) {
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    private void loadNotice() {
        final List<NoticeDB> notices = NoticeDB.findByNoticeId(this, noticeId, AppConfig.getInstance(this).getLoginName());

        NoticeDB.disableNotice(this, noticeId, AppConfig.getInstance(this).getLoginName());

        // Needs at least one matching row; an empty list throws IndexOutOfBoundsException here.
        new HeaderView(this).setTitle(notices.get(0).acceptNames);
        webview.loadUrl(notices.get(0).content);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Swaps the progress bar for the web view once loading is done.
                ViewUtils.setGone(pb_loading, true);
                ViewUtils.setGone(webview, false);
                super.onPageFinished(view, url);
            }
        });
    }
}
