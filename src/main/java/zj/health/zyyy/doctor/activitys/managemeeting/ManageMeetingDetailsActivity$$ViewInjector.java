/*
 * Binds the eight views of ManageMeetingDetailsActivity by id, checking each one before casting it
 * into its field, and hooks clicks on submit to joinMeeting. Views are bound one after another, so
 * a missing view aborts with IllegalStateException after the earlier fields are already set. reset
 * nulls every field that inject set, but it leaves the click listener on the submit view.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;

public class ManageMeetingDetailsActivity$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final ManageMeetingDetailsActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.meeting_title);
		// Casting null would not fail, so this check is what turns a missing view into an error
		// now rather than a NullPointerException on first use.
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624182' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
		}

		// A view of another class under this id throws ClassCastException.
		target.title = (TextView)view;

		view = finder.findById(source, R.id.time);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624184' for field 'time' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.time = (TextView)view;

		view = finder.findById(source, R.id.leader);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624185' for field 'leader' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.leader = (TextView)view;

		view = finder.findById(source, R.id.join);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624186' for field 'join' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.join = (TextView)view;

		view = finder.findById(source, R.id.details);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624187' for field 'details' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.details = (TextView)view;

		view = finder.findById(source, R.id.meeting_id);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624188' for field 'meeting_id' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.meeting_id = (TextView)view;

		view = finder.findById(source, R.id.content);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131624181' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.content = (LinearLayout)view;

		view = finder.findById(source, R.id.submit);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131623981' for field 'submit' and method 'joinMeeting' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.submit = (Button)view;

		// view still holds submit here. target is final so the listener can capture it, and each
		// click calls joinMeeting with the clicked view.
		view.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						target.joinMeeting(v);
					}
				});

	}

	/**
	 * Call only once the activity no longer needs its views, because any later access through
	 * these fields sees null.
	 */
	public static void reset(ManageMeetingDetailsActivity target) {

		target.title = null;
		target.time = null;
		target.leader = null;
		target.join = null;
		target.details = null;
		target.meeting_id = null;
		target.content = null;
		target.submit = null;

	}
}
