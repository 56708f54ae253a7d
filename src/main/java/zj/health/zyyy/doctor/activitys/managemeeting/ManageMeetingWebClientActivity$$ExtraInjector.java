package zj.health.zyyy.doctor.activitys.managemeeting;

import com.f2prateek.dart.Dart;

public class ManageMeetingWebClientActivity$$ExtraInjector
{
  public static void inject(Dart.Finder paramFinder, ManageMeetingWebClientActivity paramManageMeetingWebClientActivity, Object paramObject)
  {
    Object localObject1 = paramFinder.getExtra(paramObject, "meet_url");
    // meet_url is required: a missing or null extra throws here, so meetUrl is never left null for
    // loadUrl.
    if (localObject1 == null)
      throw new IllegalStateException("Required extra with key 'meet_url' for field 'meet_url' was not found. If this extra is optional add '@Optional' annotation.");
    paramManageMeetingWebClientActivity.meetUrl = ((String)localObject1);
  }
}
