/*
 * Connects ManageMeetingAddActivity's form to its layout. inject looks up each required view in
 * source through the finder and stores nine of them in the activity's fields. It also attaches
 * click listeners that forward to add, getStartTime, getEndTime, getDate and addMenber. Every
 * lookup throws IllegalStateException when its id is absent, so a layout missing any of these
 * views fails at injection rather than at first use. reset nulls the same nine fields but leaves
 * the listeners on the views.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.widget.LinearListView;

public class ManageMeetingAddActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder,
			final ManageMeetingAddActivity activity, Object source) {
		// One local variable is reused for every lookup. Each step checks it for null before the
		// cast, so a view of the wrong type would surface as a ClassCastException instead.
		View view;

		view = finder.findById(source, R.id.meeting_title);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.meeting_title
							+ "' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
		}
		// The meeting_title view goes into the field named title; the error message names the
		// field, not the id.
		activity.title = (EditText) view;

		view = finder.findById(source, R.id.date);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.date
							+ "' for field 'date' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.date = (TextView) view;

		view = finder.findById(source, R.id.startime);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.startime
							+ "' for field 'startime' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.startime = (TextView) view;

		view = finder.findById(source, R.id.endtime);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.endtime
							+ "' for field 'endtime' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.endtime = (TextView) view;

		view = finder.findById(source, R.id.content);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.content
							+ "' for field 'content' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.content = (TextView) view;

		view = finder.findById(source, R.id.begin);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.begin
							+ "' for field 'begin' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.begin = (TextView) view;

		view = finder.findById(source, R.id.end);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.end
							+ "' for field 'end' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.end = (TextView) view;

		view = finder.findById(source, R.id.listView);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.listView
							+ "' for field 'listView' was not found. If this view is optional add '@Optional' annotation.");
		}
		// listView must be a LinearListView, because the activity sets its item-click listener and
		// adapter through that type.
		activity.listView = (LinearListView) view;

		view = finder.findById(source, R.id.submit);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.submit
							+ "' for field 'submit' and method 'add' was not found. If this view is optional add '@Optional' annotation.");
		}
		activity.submit = (TextView) view;
		// submit is both stored and given a listener. The listener captures the activity passed in
		// here, so a click calls add on that instance.
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(android.view.View v) {
				activity.add(v);
			}
		});

		// The remaining four views are not kept in fields; only their click listeners hold a
		// reference to the activity.
		view = finder.findById(source, R.id.begin_btn);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.begin_btn
							+ "' for method 'getStartTime' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(android.view.View v) {
				activity.getStartTime(v);
			}
		});

		view = finder.findById(source, R.id.end_btn);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.end_btn
							+ "' for method 'getEndTime' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(android.view.View v) {
				activity.getEndTime(v);
			}
		});

		view = finder.findById(source, R.id.getdate);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.getdate
							+ "' for method 'getDate' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(android.view.View v) {
				activity.getDate(v);
			}
		});

		view = finder.findById(source, R.id.addmenber);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '"
							+ R.id.addmenber
							+ "' for method 'addMenber' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(android.view.View v) {
				activity.addMenber(v);
			}
		});
	}

	/**
	 * Clears only the field references. The click listeners set by inject stay on their views and
	 * still point at the activity.
	 */
	public static void reset(ManageMeetingAddActivity activity) {
		activity.title = null;
		activity.date = null;
		activity.startime = null;
		activity.endtime = null;
		activity.content = null;
		activity.begin = null;
		activity.end = null;
		activity.listView = null;
		activity.submit = null;
	}
}
