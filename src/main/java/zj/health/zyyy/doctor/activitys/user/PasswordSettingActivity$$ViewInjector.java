/*
 * Binds the password screen's three text fields and its submit button from the inflated layout to
 * PasswordSettingActivity, and wires the button's click to submit(). reset clears those references
 * again. inject must run after the layout is set, because every lookup is required and fails at
 * once.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class PasswordSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PasswordSettingActivity target, Object source) {
    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent, so a layout
    // missing any of the four views stops inject there and leaves the later fields unset.
    view = finder.findById(source, 2131427641);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427641' for field 'password_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.password2Input = (EditText) view;
    view = finder.findById(source, 2131427640);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427640' for field 'password_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.password1Input = (EditText) view;
    view = finder.findById(source, 2131427639);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427639' for field 'code' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.codeInput = (EditText) view;
    view = finder.findById(source, 2131427345);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427345' for field 'submit' and method 'submit' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.submitButton = (Button) view;
    // The listener captures target, so clicks always reach the activity that was passed to inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.submit();
        }
      });
  }

  /**
   * Nulls the same four fields that inject sets; after this, any use of them in the activity, such
   * as isFormFilled, throws NullPointerException.
   */
  public static void reset(PasswordSettingActivity target) {
    target.password2Input = null;
    target.password1Input = null;
    target.codeInput = null;
    target.submitButton = null;
  }
}
