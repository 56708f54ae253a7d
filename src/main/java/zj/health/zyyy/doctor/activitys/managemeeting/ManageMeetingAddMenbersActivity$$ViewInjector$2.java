package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.managemeeting.adapter.ListItemManageMeetingMenbersAdapter;

final class ManageMeetingAddMenbersActivity$$ViewInjector$2 implements
		View.OnClickListener {

	final ManageMeetingAddMenbersActivity activity;

	ManageMeetingAddMenbersActivity$$ViewInjector$2(
			ManageMeetingAddMenbersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		ManageMeetingAddMenbersActivity activity = this.activity;
		// selectFlag 0 means the next tap selects all; 1 means it clears all.
		if (activity.selectFlag == 0) {
			activity.selectFlag = 1;
			ListItemManageMeetingMenbersAdapter adapter = activity.adapter;
			for (int i = 0; i < adapter.getCount(); i++) {
				// Items already checked are skipped so checkedNames gets no duplicate positions.
				// Each new entry is the item's index in the adapter.
				if (adapter.checkedItems.get(adapter.getItem(i)) == null) {
					adapter.checkedItems.put(adapter.getItem(i), true);
					adapter.checkedNames.add(String.valueOf(i));
				}
			}
			adapter.notifyDataSetChanged();

			activity.choiceUsers = activity.adapter.getCheckedItems();

			activity.select.setText(R.string.unselect);
			int size = activity.adapter.checkedItems.size();
			if (size > 0) {
				activity.submit.setText(activity.getString(
						R.string.add_users_upper, size));
				activity.submit.setEnabled(true);
			} else {
				activity.submit.setEnabled(false);
				activity.submit.setText(activity.getString(
						R.string.add_users_upper, 0));
			}
		} else {
			activity.selectFlag = 0;
			ListItemManageMeetingMenbersAdapter adapter = activity.adapter;
			// Clearing empties both the checked map and the positions, so the count below is 0 and
			// only the disabled branch runs.
			adapter.checkedItems.clear();
			adapter.checkedNames.clear();
			adapter.notifyDataSetChanged();
			activity.select.setText(R.string.btn_select);
			int size = activity.adapter.checkedItems.size();
			if (size > 0) {
				activity.submit.setText(activity.getString(
						R.string.add_users_upper, size));
				activity.submit.setEnabled(true);
			} else {
				activity.submit.setEnabled(false);
				activity.submit.setText(activity.getString(
						R.string.add_users_upper, 0));
			}
		}
	}

}
