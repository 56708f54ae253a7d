package zj.health.zyyy.doctor.activitys.managemeeting;

import android.content.Intent;
import android.view.View;

final class ManageMeetingAddMenbersActivity2$$ViewInjector$1 implements
		View.OnClickListener {

	final ManageMeetingAddMenbersActivity2 activity;

	ManageMeetingAddMenbersActivity2$$ViewInjector$1(
			ManageMeetingAddMenbersActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		ManageMeetingAddMenbersActivity2 act = this.activity;

		Intent intent = new Intent();
		intent.putExtra("choice_users", act.choiceUsers);
		// Returns only the chosen members under RESULT_OK (-1). No positions list is sent from
		// this screen.
		act.setResult(-1, intent);
		act.finish();

	}

}
