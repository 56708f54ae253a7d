/*
 * Binds ContactDetailActivity's views and tap handlers. Each id is looked up through the
 * ButterKnife Finder against the given source, cast into the matching activity field, and, where
 * needed, given a click listener that calls one of the activity's action methods. Every lookup is
 * required: a missing id throws IllegalStateException at once, so any fields after it stay unset.
 * reset later clears the ten view fields, while the listeners stay on their views.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ContactDetailActivity$$ViewInjector {
  /**
   * The target parameter is final because each anonymous listener below captures it and calls back
   * into the activity on every tap.
   */
  public static void inject(Finder finder, final zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity target, Object source) {
    View view;
    // The Finder decides how source is searched, so the same code serves whichever object the
    // activity passes in.
    view = finder.findById(source, 2131427404);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427404' for field 'img' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with ClassCastException if the layout gives this id a view of another type.
    target.img = (uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131427416);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427416' for field 'mobile' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mobile = (android.widget.TextView) view;
    view = finder.findById(source, 2131427412);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427412' for field 'view' was not found. If this view is optional add '@Optional' annotation.");
    }
    // detailView is kept as a plain View, so no cast is needed and any view type is accepted.
    target.detailView = view;
    view = finder.findById(source, 2131427406);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427406' for field 'name' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.name = (android.widget.TextView) view;
    view = finder.findById(source, 2131427411);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427411' for field 'tel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.tel = (android.widget.TextView) view;
    view = finder.findById(source, 2131427403);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427403' for field 'send' and method 'send' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.send = (android.widget.ImageButton) view;
    // Taps call send, which builds the chat Intent from the userId and name in the loaded detail.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.send();
        }
      }
    );
    view = finder.findById(source, 2131427407);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427407' for field 'dept' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dept = (android.widget.TextView) view;
    view = finder.findById(source, 2131427402);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427402' for field 'register' and method 'reigster' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.register = (android.widget.TextView) view;
    // Register taps run invite, an SMS to the tel number pre-filled with a resource string.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.invite();
        }
      }
    );
    view = finder.findById(source, 2131427405);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427405' for field 'login' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.login = (android.widget.TextView) view;
    view = finder.findById(source, 2131427401);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427401' for field 'andOrdelete' and method 'doa' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.actionButton = (android.widget.ImageButton) view;
    // Action taps run addOrDelete: delete confirmation or add request, depending on isContact.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.addOrDelete();
        }
      }
    );
    // This view and the ones below only get listeners and are never stored in fields, so reset has
    // nothing to clear for them.
    view = finder.findById(source, 2131427410);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427410' for method 'ltel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Taps dial the tel number through callTel(), which skips a blank loaded tel.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.callTel();
        }
      }
    );
    view = finder.findById(source, 2131427335);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427335' for method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Taps call back, which finishes the activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.back();
        }
      }
    );
    view = finder.findById(source, 2131427415);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427415' for method 'lcall' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Taps dial the mobile number through callMobile.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.callMobile();
        }
      }
    );
    view = finder.findById(source, 2131427409);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427409' for method 'stel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Taps start an empty SMS to the tel number through smsTel.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.smsTel();
        }
      }
    );
    view = finder.findById(source, 2131427414);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427414' for method 'scall' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Taps start an empty SMS to the mobile number through smsMobile.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.smsMobile();
        }
      }
    );
  }

  /**
   * Nulls every field that inject stored, so the activity drops its view references. A later
   * inject call binds them again.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity target) {
    target.img = null;
    target.mobile = null;
    target.detailView = null;
    target.name = null;
    target.tel = null;
    target.send = null;
    target.dept = null;
    target.register = null;
    target.login = null;
    target.actionButton = null;
  }
}
