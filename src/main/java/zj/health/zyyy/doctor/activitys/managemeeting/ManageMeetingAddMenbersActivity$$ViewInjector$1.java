package zj.health.zyyy.doctor.activitys.managemeeting;

import android.content.Intent;
import android.view.View;

final class ManageMeetingAddMenbersActivity$$ViewInjector$1 implements
		View.OnClickListener {

	final ManageMeetingAddMenbersActivity activity;

	ManageMeetingAddMenbersActivity$$ViewInjector$1(
			ManageMeetingAddMenbersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		ManageMeetingAddMenbersActivity act = this.activity;
		Intent intent = new Intent();
		intent.putExtra("choice_users", act.choiceUsers);
		intent.putExtra("positions", act.adapter.checkedNames);
		// Result code -1 is RESULT_OK. Positions here are the adapter's current picks, unlike
		// returnResult, which sends the list received on entry.
		act.setResult(-1, intent);
		act.finish();
	}

}
