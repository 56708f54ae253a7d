/*
 * Reads three required intent extras into NewsMessagesDetailActivity: the name under "ss_name",
 * and target and id as boxed Longs. Any missing extra throws IllegalStateException, so the
 * launching intent must carry all three.
 */
package zj.health.zyyy.doctor.activitys.news;

import com.f2prateek.dart.Dart.Finder;

public class NewsMessagesDetailActivity$$ExtraInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsMessagesDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "ss_name");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'ss_name' for field 'accect_name' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.acceptName = (String) object;
    object = finder.getExtra(source, "target");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'target' for field 'target' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The extra is cast to Long and then unboxed; one stored as an Integer throws
    // ClassCastException here.
    target.targetId = (Long) object;
    object = finder.getExtra(source, "id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.id = (Long) object;
  }
}
