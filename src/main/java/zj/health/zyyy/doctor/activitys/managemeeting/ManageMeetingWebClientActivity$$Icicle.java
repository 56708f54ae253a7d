/*
 * Saves and restores the activity's meetUrl and params strings in a Bundle, storing each under a
 * key made by adding the field name to BASE_KEY.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.os.Bundle;

final class ManageMeetingWebClientActivity$$Icicle
{
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingWebClientActivity$$Icicle.";

  private ManageMeetingWebClientActivity$$Icicle()
  {
  }

  public static void restoreInstanceState(ManageMeetingWebClientActivity target, Bundle state)
  {
    // A null state, as on a first launch, leaves both fields as they were.
    if (state != null)
    {
      target.meetUrl = state.getString(BASE_KEY + "meet_url");
      target.params = state.getString(BASE_KEY + "params");
    }
  }

  public static void saveInstanceState(ManageMeetingWebClientActivity target, Bundle outState)
  {
    outState.putString(BASE_KEY + "meet_url", target.meetUrl);
    outState.putString(BASE_KEY + "params", target.params);
  }
}
