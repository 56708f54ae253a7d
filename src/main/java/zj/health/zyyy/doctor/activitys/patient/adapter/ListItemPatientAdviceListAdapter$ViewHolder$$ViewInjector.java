/*
 * Binds the three views of an advice list row into its ViewHolder. It looks each one up by view id
 * through the ButterKnife finder, casts it into the matching holder field, and throws
 * IllegalStateException at the first id not found, which leaves the later fields unset. reset
 * clears all three fields again.
 */
package zj.health.zyyy.doctor.activitys.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.ui.ScrollListView;

public class ListItemPatientAdviceListAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ListItemPatientAdviceListAdapter.ViewHolder target, Object source)
    {
        View view;
        // Lookups run in a fixed order: nested list, then start time, then end time; each cast
        // assumes the layout's view has that type.
        view = finder.findById(source, 2131427759);
        if(view == null)
        {
            throw new IllegalStateException("Required view with id '2131427759' for field 'scrollListView' was not found. If this view is optional add '@Optional' annotation.");
        } else
        {
            target.scrollListView = (ScrollListView)view;
            view = finder.findById(source, 2131427697);
            if(view == null)
            {
                throw new IllegalStateException("Required view with id '2131427697' for field 'start_time' was not found. If this view is optional add '@Optional' annotation.");
            } else
            {
                target.startTime = (TextView)view;
                view = finder.findById(source, 2131427698);
                if(view == null)
                {
                    throw new IllegalStateException("Required view with id '2131427698' for field 'end_time' was not found. If this view is optional add '@Optional' annotation.");
                } else
                {
                    target.endTime = (TextView)view;
                    return;
                }
            }
        }
    }

    /**
     * Drops the holder's view references so the row's views are no longer reachable through it.
     */
    public static void reset(ListItemPatientAdviceListAdapter.ViewHolder target)
    {
        target.scrollListView = null;
        target.startTime = null;
        target.endTime = null;
    }
}
