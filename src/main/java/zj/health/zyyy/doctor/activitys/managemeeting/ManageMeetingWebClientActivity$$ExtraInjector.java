/*
 * Copies the required "meet_url" extra from the source into the activity's meetUrl field, and
 * throws IllegalStateException when that extra is absent.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import com.f2prateek.dart.Dart;

public class ManageMeetingWebClientActivity$$ExtraInjector
{
  public static void inject(Dart.Finder finder, ManageMeetingWebClientActivity target, Object source)
  {
    Object value = finder.getExtra(source, "meet_url");
    if (value == null)
      throw new IllegalStateException("Required extra with key 'meet_url' for field 'meet_url' was not found. If this extra is optional add '@Optional' annotation.");
    target.meetUrl = (String) value;
  }
}
