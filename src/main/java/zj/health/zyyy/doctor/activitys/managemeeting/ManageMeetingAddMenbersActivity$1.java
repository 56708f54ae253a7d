package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;

class ManageMeetingAddMenbersActivity$1 implements View.OnClickListener {

	final ManageMeetingAddMenbersActivity activity;

	ManageMeetingAddMenbersActivity$1(ManageMeetingAddMenbersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The left header button leaves the same way as the back key.
		activity.returnResult();
	}

}
