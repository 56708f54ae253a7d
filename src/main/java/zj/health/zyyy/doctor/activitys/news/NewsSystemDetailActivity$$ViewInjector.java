/*
 * Binds the single content text view of NewsSystemDetailActivity through the ButterKnife Finder
 * and clears it in reset.
 */
package zj.health.zyyy.doctor.activitys.news;

import android.view.View;
import android.widget.TextView;

public class NewsSystemDetailActivity$$ViewInjector
{
    /**
     * A missing id throws IllegalStateException naming the content field; a view that is not a
     * TextView fails the cast.
     */
    public static void inject(butterknife.ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsSystemDetailActivity target, Object source)
    {
        View view;
        view = finder.findById(source, 2131427560);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131427560' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.content = (TextView)view;
            return;
        }
    }

    public static void reset(zj.health.zyyy.doctor.activitys.news.NewsSystemDetailActivity target)
    {
        target.content = null;
    }
}
