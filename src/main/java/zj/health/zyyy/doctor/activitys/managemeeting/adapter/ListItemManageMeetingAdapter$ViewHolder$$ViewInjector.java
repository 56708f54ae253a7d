/*
 * Looks up the date, time and content TextViews in the source and stores them in the meeting row
 * ViewHolder, throwing IllegalStateException as soon as any of them is missing; reset clears all
 * three fields.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;

public class ListItemManageMeetingAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, ListItemManageMeetingAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    View localView = paramFinder.findById(paramObject, R.id.date);
    if (localView == null)
      throw new IllegalStateException("Required view with id '2131624379' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
    // The cast expects the view with this id to be a TextView; any other type throws
    // ClassCastException here, before the next lookup runs.
    paramViewHolder.date = ((TextView)localView);
    localView = paramFinder.findById(paramObject, R.id.time);
    if (localView == null)
      throw new IllegalStateException("Required view with id '2131624380' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
    paramViewHolder.time = ((TextView)localView);
    localView = paramFinder.findById(paramObject, R.id.content);
    if (localView == null)
      throw new IllegalStateException("Required view with id '2131624381' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
    paramViewHolder.content = ((TextView)localView);
  }

  /**
   * Setting the fields to null drops the holder's references to the row's views.
   */
  public static void reset(ListItemManageMeetingAdapter.ViewHolder paramViewHolder)
  {
    paramViewHolder.date = null;
    paramViewHolder.time = null;
    paramViewHolder.content = null;
  }
}
