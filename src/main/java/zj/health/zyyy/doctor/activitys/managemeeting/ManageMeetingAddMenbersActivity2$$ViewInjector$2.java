package zj.health.zyyy.doctor.activitys.managemeeting;

import android.view.View;

final class ManageMeetingAddMenbersActivity2$$ViewInjector$2 implements
		View.OnClickListener {

	final ManageMeetingAddMenbersActivity2 activity;

	ManageMeetingAddMenbersActivity2$$ViewInjector$2(
			ManageMeetingAddMenbersActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		ManageMeetingAddMenbersActivity2 act = this.activity;
		int i;
		// Toggles every loaded item. Setting selectState on each model lets the adapter redraw the
		// checks, and removeAll drops all entries equal to a loaded item.
		if (act.selectFlag == 0) {
			for (i = 0; i < act.datas.size(); i++) {
				act.datas.get(i).selectState = 1;
			}
			act.selectFlag = 1;
			act.choiceUsers.removeAll(act.datas);
			act.choiceUsers.addAll(act.datas);
			act.submit.setEnabled(true);
		} else {
			for (i = 0; i < act.datas.size(); i++) {
				act.datas.get(i).selectState = 0;
			}
			act.selectFlag = 0;
			act.choiceUsers.removeAll(act.datas);
			act.submit.setEnabled(false);
		}
		act.adapter.notifyDataSetChanged();
	}

}
