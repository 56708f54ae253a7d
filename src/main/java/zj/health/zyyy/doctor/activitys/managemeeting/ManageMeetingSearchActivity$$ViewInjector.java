/*
 * Binds listview and empty of ManageMeetingSearchActivity, throwing IllegalStateException when
 * either is missing. Unlike the list screen's injector, it wires no click handlers.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zj.health.zyyy.doctor.R;

public class ManageMeetingSearchActivity$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final ManageMeetingSearchActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.listview);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131623959' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.listview = (PullToRefreshListView)view;

		// listview is already assigned when a missing empty view aborts injection.
		view = finder.findById(source, R.id.empty);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131623956' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.empty = (TextView)view;

	}

	/**
	 * Clears both bound fields, the only ones inject sets.
	 */
	public static void reset(ManageMeetingSearchActivity target) {

		target.listview = null;
		target.empty = null;

	}
}
