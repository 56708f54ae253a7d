/*
 * Binds the web view and progress bar of NewsNoticeDetailActivity to its fields through the
 * ButterKnife Finder, and in reset sets both back to null.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class NewsNoticeDetailActivity$$ViewInjector
{
    /**
     * Looks the web view up first; a missing id throws IllegalStateException naming the field, so
     * a failure on the progress bar leaves webview already assigned.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsNoticeDetailActivity target, Object source)
    {
        View view;
        view = finder.findById(source, 2131427392);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131427392' for field 'webview' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.webview = (WebView)view;
            view = finder.findById(source, 2131427393);
            if (view == null)
            {
                throw new IllegalStateException("Required view with id '2131427393' for field 'pb_loading' was not found. If this view is optional add '@Optional' annotation.");
            } else
            {
                target.pb_loading = (ProgressBar)view;
                return;
            }
        }
    }

    public static void reset(zj.health.zyyy.doctor.activitys.news.NewsNoticeDetailActivity target)
    {
        target.webview = null;
        target.pb_loading = null;
    }
}
