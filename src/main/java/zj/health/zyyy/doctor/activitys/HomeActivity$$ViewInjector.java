/*
 * Binds HomeActivity's views for ButterKnife. inject looks up each required view by resource id in
 * source through the Finder. It stores six of those views in the activity's fields and gives nine
 * others click listeners that call the activity's open and show methods. Any id that is not found
 * throws IllegalStateException before the remaining views are bound, so the layout must contain
 * all of them. reset clears only the six stored fields; the click listeners stay on their views.
 */
package zj.health.zyyy.doctor.activitys;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Holds only static methods; ButterKnife.inject(this) in HomeActivity.onCreate leads here once the
 * layout has been set.
 */
public class HomeActivity$$ViewInjector {
  /**
   * source is what the Finder searches, which is the activity itself for ButterKnife.inject(this).
   * activity is final because the anonymous listeners below capture it and call back into it on
   * every click.
   */
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.activitys.HomeActivity activity, Object source) {
    View view;
    // Every lookup follows the same pattern: find by id, throw on null, then cast. A view of a
    // different class than the field's type would fail the cast with ClassCastException instead.
    view = finder.findById(source, 2131427340);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427340' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Direct field writes like this one require pager and the other bound fields to stay
    // non-private in HomeActivity.
    activity.pager = (com.pelvofen.widget.CatchViewPager) view;
    view = finder.findById(source, 2131427529);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427529' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.note = (android.widget.TextView) view;
    view = finder.findById(source, 2131427534);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427534' for field 'news_tip' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.newsTip = (android.widget.ImageView) view;
    view = finder.findById(source, 2131427531);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427531' for field 'dot2' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.dot2 = (android.widget.ImageView) view;
    view = finder.findById(source, 2131427532);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427532' for field 'dot3' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.dot3 = (android.widget.ImageView) view;
    view = finder.findById(source, 2131427530);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427530' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
    }
    activity.dot1 = (android.widget.ImageView) view;
    // From here on the views are not stored; each one only gets a listener, and the exception
    // message names the handler binding rather than a field.
    view = finder.findById(source, 2131427535);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427535' for method 'action2' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener ignores its view argument and calls a single activity method, always on the
    // activity captured when inject ran.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.openContacts();
      }
    });
    view = finder.findById(source, 2131427538);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427538' for method 'action5' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.openPatients();
      }
    });
    view = finder.findById(source, 2131427533);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427533' for method 'action1' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.openNews();
      }
    });
    view = finder.findById(source, 2131427541);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427541' for method 'action8' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.openTools();
      }
    });
    view = finder.findById(source, 2131427542);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427542' for method 'home_more' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.openUsers();
      }
    });
    // Both this button and the one wired to showComingSoon below end in the same toast text in
    // HomeActivity.
    view = finder.findById(source, 2131427537);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427537' for method 'action4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.showPendingFeature();
      }
    });
    view = finder.findById(source, 2131427536);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427536' for method 'action3' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.openOneNews();
      }
    });
    view = finder.findById(source, 2131427540);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427540' for method 'action7' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.showComingSoon();
      }
    });
    view = finder.findById(source, 2131427539);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427539' for method 'action6' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        activity.openDrugs();
      }
    });
  }

  /**
   * Drops the stored view references so the activity no longer holds them. The click listeners set
   * in inject are not removed and still reach the activity through their captured variable.
   */
  public static void reset(zj.health.zyyy.doctor.activitys.HomeActivity activity) {
    activity.pager = null;
    activity.note = null;
    activity.newsTip = null;
    activity.dot2 = null;
    activity.dot3 = null;
    activity.dot1 = null;
  }
}
