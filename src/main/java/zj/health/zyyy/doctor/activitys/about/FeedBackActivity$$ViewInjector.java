/*
 * Binds FeedBackActivity's name field, question field and submit button by id. If any is absent,
 * it throws IllegalStateException naming that field. reset clears all three references.
 */
package zj.health.zyyy.doctor.activitys.about;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class FeedBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, FeedBackActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427390);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427390' for field 'user_name' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Each cast expects that id to be an EditText or a Button; any other view type throws
    // ClassCastException.
    target.nameInput = (EditText) view;
    view = finder.findById(source, 2131427389);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427389' for field 'user_question' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.questionInput = (EditText) view;
    view = finder.findById(source, 2131427345);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427345' for field 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submitButton = (Button) view;
  }

  public static void reset(FeedBackActivity target) {
    target.nameInput = null;
    target.questionInput = null;
    target.submitButton = null;
  }
}
