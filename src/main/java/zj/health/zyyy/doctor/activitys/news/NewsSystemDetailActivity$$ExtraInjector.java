/*
 * Copies the two required extras of a system message into NewsSystemDetailActivity, checking each
 * one before it is assigned.
 */
package zj.health.zyyy.doctor.activitys.news;

import com.f2prateek.dart.Dart.Finder;

/**
 * The extras put by NewsFragment: target (Long), the system message's target, and content
 * (String), its text. Both are required, and a missing one throws IllegalStateException.
 */
public class NewsSystemDetailActivity$$ExtraInjector {
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.news.NewsSystemDetailActivity target, Object source) {
    Object object;
    // Checked in order: when target is missing, content is never read.
    object = finder.getExtra(source, "target");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'target' for field 'messageId' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // The sender must put this as a long; any other boxed type fails this cast.
    target.targetId = (Long) object;
    object = finder.getExtra(source, "content");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'content' for field 'message' was not found. If this extra is optional add '@Optional' annotation.");
    }
    // Must be a String extra.
    target.message = (String) object;
  }
}
