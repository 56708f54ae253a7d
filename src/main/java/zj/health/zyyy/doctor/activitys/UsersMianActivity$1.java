package zj.health.zyyy.doctor.activitys;

import android.content.Intent;

import zj.health.zyyy.doctor.util.ActivityUtils;

/**
 * Used by backToHome to add exit=true to the HomeActivity intent.
 */
class UsersMianActivity$1 implements ActivityUtils.OnIntentPutListener {
	final UsersMianActivity activity;

	UsersMianActivity$1(UsersMianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIntentPut(Intent intent) {
		intent.putExtra("exit",
				true);
		// HomeActivity is below the user centre: this hands the intent to it (onNewIntent).
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
