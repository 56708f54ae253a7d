/*
 * Copies the required notice id from the source's extras into NewsNoticeDetailActivity and fails
 * at once when it is absent.
 */
package zj.health.zyyy.doctor.activitys.news;

import com.f2prateek.dart.Dart.Finder;

/**
 * The extra put by NewsNoticeListActivity: id (Long), the notice to show. It is required, and a
 * missing one throws IllegalStateException.
 */
public class NewsNoticeDetailActivity$$ExtraInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsNoticeDetailActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "id");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'noticeId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The extra must have been put as a long; any other type fails this cast.
    target.noticeId = (Long) object;
  }
}
