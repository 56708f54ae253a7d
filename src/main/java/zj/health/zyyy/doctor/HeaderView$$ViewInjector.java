/*
 * Binds the six header widgets of a HeaderView from a layout source and wires its back click.
 * inject looks up each id through the ButterKnife finder in turn, throws IllegalStateException at
 * the first one that is missing, then casts the view and stores it in the target's package-visible
 * field. Only left_small also gets a click listener, and that listener calls target.back(). reset
 * nulls the same six fields so the target no longer holds the views.
 */
package zj.health.zyyy.doctor;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HeaderView$$ViewInjector {
  /**
   * Each cast assumes the layout declares that id with the matching widget type; a mismatch throws
   * ClassCastException after the earlier fields have already been assigned.
   */
  public static void inject(ButterKnife.Finder finder, final zj.health.zyyy.doctor.HeaderView target, Object source) {
    View view;
    view = finder.findById(source, R.id.right_large);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427339' for field 'rightLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightLarge = (ImageButton) view;
    view = finder.findById(source, R.id.progressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427522' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'rightSmall' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.rightSmall = (ImageButton) view;
    view = finder.findById(source, R.id.left_large);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427336' for field 'leftLarge' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftLarge = (ImageButton) view;
    view = finder.findById(source, R.id.title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427337' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427335' for field 'leftSmall' and method 'back' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.leftSmall = (ImageButton) view;
    // The anonymous listener captures target, so the HeaderView stays reachable for as long as the
    // left_small view keeps this listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.back();
        }
      });
  }

  public static void reset(zj.health.zyyy.doctor.HeaderView target) {
    target.rightLarge = null;
    target.progressBar = null;
    target.rightSmall = null;
    target.leftLarge = null;
    target.title = null;
    target.leftSmall = null;
  }
}
