/*
 * Finds the photo, name, dept and check views in the source and assigns them to the member row
 * ViewHolder, casting photo to NetworkedCacheableImageView, check to RadioButton and the others to
 * TextView. Each lookup throws IllegalStateException when its view is missing, so a layout that
 * lacks any of the four fails at inject time. reset sets all four fields back to null.
 */
package zj.health.zyyy.doctor.activitys.managemeeting.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.doctor.R;

public class ListItemManageMeetingMenbersAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, ListItemManageMeetingMenbersAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    // Lookups run in field order and reuse one local variable, so the first missing view stops
    // injection with the earlier fields already assigned.
    View localView = paramFinder.findById(paramObject, R.id.photo);
    if (localView == null)
      throw new IllegalStateException("Required view with id '2131624361' for field 'photo' was not found. If this view is optional add '@Optional' annotation.");
    paramViewHolder.photo = ((NetworkedCacheableImageView)localView);
    localView = paramFinder.findById(paramObject, R.id.name);
    if (localView == null)
      throw new IllegalStateException("Required view with id '2131624362' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    paramViewHolder.name = ((TextView)localView);
    localView = paramFinder.findById(paramObject, R.id.dept);
    if (localView == null)
      throw new IllegalStateException("Required view with id '2131624363' for field 'dept' was not found. If this view is optional add '@Optional' annotation.");
    paramViewHolder.dept = ((TextView)localView);
    localView = paramFinder.findById(paramObject, R.id.check);
    if (localView == null)
      throw new IllegalStateException("Required view with id '2131624364' for field 'check' was not found. If this view is optional add '@Optional' annotation.");
    paramViewHolder.check = ((RadioButton)localView);
  }

  public static void reset(ListItemManageMeetingMenbersAdapter.ViewHolder paramViewHolder)
  {
    paramViewHolder.photo = null;
    paramViewHolder.name = null;
    paramViewHolder.dept = null;
    paramViewHolder.check = null;
  }
}
