package zj.health.zyyy.doctor.activitys.managemeeting;

import android.os.Bundle;

final class ManageMeetingWebClientActivity$$Icicle
{
  private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingWebClientActivity$$Icicle.";

  private ManageMeetingWebClientActivity$$Icicle()
  {
  }

  public static void restoreInstanceState(ManageMeetingWebClientActivity paramManageMeetingWebClientActivity, Bundle paramBundle)
  {
    // A null bundle means a fresh start, so the fields keep their current values.
    if (paramBundle != null)
    {
      paramManageMeetingWebClientActivity.meetUrl = paramBundle.getString("zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingWebClientActivity$$Icicle.meet_url");
      paramManageMeetingWebClientActivity.params = paramBundle.getString("zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingWebClientActivity$$Icicle.params");
    }
  }

  public static void saveInstanceState(ManageMeetingWebClientActivity paramManageMeetingWebClientActivity, Bundle paramBundle)
  {
    // Each key is BASE_KEY followed by the field name, and restore must read the same keys. A null
    // field is saved as null and restored as null.
    paramBundle.putString("zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingWebClientActivity$$Icicle.meet_url", paramManageMeetingWebClientActivity.meetUrl);
    paramBundle.putString("zj.health.zyyy.doctor.activitys.managemeeting.ManageMeetingWebClientActivity$$Icicle.params", paramManageMeetingWebClientActivity.params);
  }
}
