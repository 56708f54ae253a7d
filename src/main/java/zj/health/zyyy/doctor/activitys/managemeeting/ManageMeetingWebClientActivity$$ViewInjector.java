/*
 * Binds the back view's click to a three-way choice: go to HomeActivity once a save page has
 * loaded, otherwise step back in the WebView's history, and finish the activity when there is no
 * history.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;

import com.pelvofen.utils.ActivityUtils;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;

import zj.health.zyyy.doctor.activitys.HomeActivity;

public class ManageMeetingWebClientActivity$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final ManageMeetingWebClientActivity activity, Object source)
  {
    View view = finder.findById(source, R.id.back);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131623947' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View p0)
      {
        // saved is checked first, so after a save the back press never walks back through the
        // WebView history.
        if (activity.saved)
        {
          ActivityUtils.startActivity(activity, HomeActivity.class);
          return;
        }
        if (activity.webView.canGoBack())
        {
          activity.webView.goBack();
          return;
        }
        activity.finish();
      }
    });
  }

  public static void reset(ManageMeetingWebClientActivity target)
  {
  }
}
