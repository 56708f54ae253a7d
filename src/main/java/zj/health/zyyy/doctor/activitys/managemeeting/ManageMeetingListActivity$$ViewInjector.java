/*
 * Binds listview and empty of ManageMeetingListActivity by id, throwing IllegalStateException when
 * one is missing, and routes clicks on the add view to the activity's add method.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zj.health.zyyy.doctor.R;

public class ManageMeetingListActivity$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final ManageMeetingListActivity target, Object source) {
		View view;
		view = finder.findById(source, R.id.listview);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131623959' for field 'listview' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.listview = (PullToRefreshListView)view;

		view = finder.findById(source, R.id.empty);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131623956' for field 'empty' was not found. If this view is optional add '@Optional' annotation.");
		}

		target.empty = (TextView)view;

		// The add view is looked up only to attach the listener. It has no field, so reset has
		// nothing to clear for it.
		view = finder.findById(source, R.id.add);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131623949' for method 'add' was not found. If this view is optional add '@Optional' annotation.");
		}

		// The listener captures target, so this view keeps a reference to the activity until the
		// listener is replaced.
		view.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						target.add(v);
					}
				});

	}

	public static void reset(ManageMeetingListActivity target) {

		target.listview = null;
		target.empty = null;

	}
}
