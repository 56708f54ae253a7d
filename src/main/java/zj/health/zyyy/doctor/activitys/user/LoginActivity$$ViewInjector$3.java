package zj.health.zyyy.doctor.activitys.user;

import android.view.View;

class LoginActivity$$ViewInjector$3
		implements View.OnClickListener
{
	private final LoginActivity activity;

	LoginActivity$$ViewInjector$3(LoginActivity target)
	{
		this.activity = target;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.toggleRemember();
	}
}
