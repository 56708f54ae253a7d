/*
 * Binds the three views of NewsMessagesListActivity to its fields and clears them again. inject
 * looks up each id through the ButterKnife Finder on the given source. It casts each view to its
 * field's type and assigns it, in the order list, progress bar, empty text. reset sets all three
 * fields back to null.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class NewsMessagesListActivity$$ViewInjector
{
    /**
     * Stops at the first id the finder cannot find with an IllegalStateException, so fields bound
     * before it keep their views while later ones stay unset; a view of another class fails the
     * cast with ClassCastException.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsMessagesListActivity target, Object source)
    {
        View view;
        view = finder.findById(source, 16908298);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '16908298' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.listView = (ListView)view;
            view = finder.findById(source, 2131427393);
            if (view == null)
            {
                throw new IllegalStateException("Required view with id '2131427393' for field 'pb_loading' was not found. If this view is optional add '@Optional' annotation.");
            } else
            {
                target.pb_loading = (ProgressBar)view;
                view = finder.findById(source, 16908292);
                if (view == null)
                {
                    throw new IllegalStateException("Required view with id '16908292' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
                } else
                {
                    target.empty = (TextView)view;
                    return;
                }
            }
        }
    }

    public static void reset(zj.health.zyyy.doctor.activitys.news.NewsMessagesListActivity target)
    {
        target.listView = null;
        target.pb_loading = null;
        target.empty = null;
    }
}
